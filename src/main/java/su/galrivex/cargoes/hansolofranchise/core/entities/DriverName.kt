/*
 * Holds a driver's first, middle and last name plus a display name, and parcels all four as
 * strings in fixed order.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcel
import android.os.Parcelable

data class DriverName(
    val firstName: String,
    val middleName: String,
    val lastName: String,
    val displayName: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(firstName)
        out.writeString(middleName)
        out.writeString(lastName)
        out.writeString(displayName)
    }

    companion object CREATOR : Parcelable.Creator<DriverName> {
        override fun createFromParcel(parcel: Parcel): DriverName {
            // All fields are non-null, so each read asserts with !!. A null string at any position
            // makes construction throw NullPointerException.
            return DriverName(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DriverName?> {
            return arrayOfNulls(size)
        }
    }
}
