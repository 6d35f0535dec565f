/*
 * Carries one version of a request (id, number, status change date and status) across an Android
 * Parcel. The date travels through Java serialization, and the status is written by its own
 * writeToParcel after a 0/1 presence flag, so createFromParcel must read the fields in exactly the
 * order they were written.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

import android.os.Parcel
import android.os.Parcelable

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.TransportationStatus

data class RequestVersion(
    val id: String?,
    val number: String?,
    val statusChangeDate: DateTime?,
    val status: TransportationStatus?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(number)
        parcel.writeSerializable(statusChangeDate)
        // A null status writes only the 0 flag; otherwise TransportationStatus writes its own
        // fields, which its CREATOR reads back.
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            status.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<RequestVersion> {
        override fun createFromParcel(parcel: Parcel): RequestVersion {
            return RequestVersion(
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as DateTime?,
                if (parcel.readInt() == 0) null else TransportationStatus.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<RequestVersion?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestVersion> = Creator()
    }
}
