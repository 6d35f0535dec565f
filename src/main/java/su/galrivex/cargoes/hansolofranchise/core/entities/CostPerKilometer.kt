/*
 * Carries two optional doubles, cost and costWithVat, and flattens them into an Android Parcel so
 * the value can pass between components; the creator must read them back in the order
 * writeToParcel wrote them.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcel
import android.os.Parcelable

data class CostPerKilometer(
    val cost: Double?,
    val costWithVat: Double?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable double gets a leading int flag, 0 for null and 1 for present. For example,
        // cost = 12.5 writes 1 then 12.5, while null writes only 0.
        if (cost == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(cost)
        }
        if (costWithVat == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(costWithVat)
        }
    }

    companion object CREATOR : Parcelable.Creator<CostPerKilometer> {
        /**
         * Reordering the reads misaligns every later value.
         */
        override fun createFromParcel(parcel: Parcel): CostPerKilometer {
            return CostPerKilometer(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<CostPerKilometer?> {
            return arrayOfNulls(size)
        }
    }
}
