/*
 * Holds a cost and a costWithVat as nullable doubles. Each is parcelled as a 0/1 presence flag,
 * followed by the double only when it is present.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcel
import android.os.Parcelable

data class Cost(
    val cost: Double?,
    val costWithVat: Double?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Cost
        cost.also {
            when (it) {
                // A flag instead of a sentinel double keeps null distinct from every real value,
                // including 0.0 and NaN.
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeDouble(it)
                }
            }
        }

        // CostWithVat
        costWithVat.also {
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeDouble(it)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Cost> {
        override fun createFromParcel(parcel: Parcel): Cost {
            return Cost(
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() })
        }

        override fun newArray(size: Int): Array<Cost?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Cost> = Creator()
    }
}
