/*
 * Records the chosen insurer by id and whether the additional-risks upsale is taken, stored in a
 * Parcel as two ints.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.cargo

import android.os.Parcel
import android.os.Parcelable

data class SelectedInsurance(val insurerId: Int, val additionalRisksUpsale: Boolean) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SelectedInsurance> {
            override fun createFromParcel(parcel: Parcel): SelectedInsurance {
                // Reads the insurer id, then the flag, matching the write order. Any nonzero int
                // is read as true.
                return SelectedInsurance(
                    parcel.readInt(), parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SelectedInsurance?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(insurerId)
        // The boolean goes into the parcel as 1 or 0.
        parcel.writeInt(if (additionalRisksUpsale) 1 else 0)
    }
}
