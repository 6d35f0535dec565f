/*
 * Holds payment terms: two optional amounts, an optional day offset and two optional deferment
 * strings. It parcels them with a presence flag ahead of each numeric field, since writeDouble and
 * writeInt take primitives that cannot carry null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcel
import android.os.Parcelable

data class Transfer(
        val sum: Double?,
        val sumWithVat: Double?,
        val daysOffset: Int?,
        val defermentType: String?,
        val defermentStartType: String?
) : Parcelable {

    /**
     * The order must match writeToParcel exactly: flag and double for sum, flag and double for
     * sumWithVat, flag and int for daysOffset, then two strings. For example, sum 100.0 with the
     * other numbers null reads 1, 100.0, 0, 0.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (sum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(sum)
        }
        if (sumWithVat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(sumWithVat)
        }
        if (daysOffset == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(daysOffset)
        }
        parcel.writeString(defermentType)
        parcel.writeString(defermentStartType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Transfer> {
        override fun createFromParcel(parcel: Parcel): Transfer {
            return Transfer(parcel)
        }

        override fun newArray(size: Int): Array<Transfer?> {
            return arrayOfNulls(size)
        }
    }
}
