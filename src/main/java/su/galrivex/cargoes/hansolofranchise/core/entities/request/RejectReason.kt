/*
 * Holds a rejection reason's id and name, and whether a comment is required, and parcels these
 * three fields in a fixed order.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

import android.os.Parcel
import android.os.Parcelable

data class RejectReason(val id: String, val name: String, val commentRequired: Boolean)
    : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(if (commentRequired) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RejectReason> {
        override fun createFromParcel(parcel: Parcel): RejectReason {
            // The !! assertions throw if a string slot holds null; any non-zero int restores
            // commentRequired as true.
            return RejectReason(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<RejectReason?> {
            return arrayOfNulls(size)
        }
    }
}
