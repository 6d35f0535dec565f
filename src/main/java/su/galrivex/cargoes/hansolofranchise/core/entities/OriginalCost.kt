/*
 * Holds an optional net cost, cost with VAT and day offset, and flattens them into a Parcel: each
 * field becomes an int presence flag, followed by its value only when present.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcel
import android.os.Parcelable

data class OriginalCost(
    val cost: Double?,
    val costWithVat: Double?,
    val daysOffset: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (cost == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(cost)
        }
        if (costWithVat == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(costWithVat)
        }
        if (daysOffset == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(daysOffset)
        }
    }

    companion object CREATOR : Parcelable.Creator<OriginalCost> {
        override fun createFromParcel(parcel: Parcel): OriginalCost {
            // A null cost writes only flag 0, so the next readInt is already the costWithVat flag;
            // reading a double there would misalign the rest.
            return OriginalCost(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<OriginalCost?> {
            return arrayOfNulls(size)
        }
    }
}
