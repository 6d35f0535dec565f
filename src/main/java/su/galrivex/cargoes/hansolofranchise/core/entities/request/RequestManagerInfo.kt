/*
 * Holds a full name, email and phone number, any of which may be null, and parcels them as three
 * strings in that order.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

import android.os.Parcel
import android.os.Parcelable

data class RequestManagerInfo(
    val fullName: String?,
    val email: String?,
    val phoneNumber: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fullName)
        parcel.writeString(email)
        parcel.writeString(phoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestManagerInfo> {
        override fun createFromParcel(parcel: Parcel): RequestManagerInfo {
            // Reads back in write order; Parcel's writeString and readString carry null
            // themselves, so no presence flags are needed here.
            return RequestManagerInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RequestManagerInfo?> {
            return arrayOfNulls(size)
        }
    }
}
