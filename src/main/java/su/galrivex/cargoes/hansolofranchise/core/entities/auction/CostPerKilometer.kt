/*
 * Carries the minimal and starting stake costs per kilometer and makes them Parcelable. Each Cost
 * is preceded by an int flag, 1 when present and 0 when null, which tells the Parcel constructor
 * whether to read it. Both sides must keep minimalStake before startingStake.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.auction

import android.os.Parcel
import android.os.Parcelable

import su.galrivex.cargoes.hansolofranchise.core.entities.Cost

data class CostPerKilometer(val minimalStake: Cost?, val startingStake: Cost?) : Parcelable {

    /**
     * A nonzero flag triggers Cost.CREATOR. A zero flag skips it and leaves the field null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf { it != 0 }?.let { Cost.CREATOR.createFromParcel(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let { Cost.CREATOR.createFromParcel(parcel) })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (minimalStake == null) 0 else 1)
        minimalStake?.writeToParcel(parcel, flags)
        parcel.writeInt(if (startingStake == null) 0 else 1)
        startingStake?.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CostPerKilometer> {
        override fun createFromParcel(parcel: Parcel): CostPerKilometer {
            return CostPerKilometer(parcel)
        }

        override fun newArray(size: Int): Array<CostPerKilometer?> {
            return arrayOfNulls(size)
        }
    }

}
