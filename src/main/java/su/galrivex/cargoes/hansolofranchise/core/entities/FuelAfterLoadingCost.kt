/*
 * Carries optional amount and percent bounds, a mode and descriptions, and makes them Parcelable.
 * Each nullable Double and the mode are written as an int presence flag. The value follows only
 * when the flag is 1. createFromParcel reads the same flags and values in the same order, so both
 * methods must change together.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcel
import android.os.Parcelable

data class FuelAfterLoadingCost(
    val maxAmount: Double?,
    val maxPercent: Double?,
    val minAmount: Double?,
    val minPercent: Double?,
    val mode: FuelAfterLoadingMode?,
    val description: String?,
    val amountDescription: String?
) : Parcelable {
    /**
     * A null field writes only 0; for example, maxAmount 12.5 writes 1 and then 12.5. The reader
     * checks the flag before it reads a double.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (maxAmount == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(maxAmount)
        }
        if (maxPercent == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(maxPercent)
        }
        if (minAmount == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(minAmount)
        }
        if (minPercent == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(minPercent)
        }

        if (mode == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The mode is stored by constant name, so renaming an enum constant breaks parcels
            // written with the old name.
            parcel.writeString(mode.name)
        }

        parcel.writeString(description)
        parcel.writeString(amountDescription)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FuelAfterLoadingCost> {
        /**
         * Kotlin evaluates these named arguments in the order written, so each flag is read just
         * before its value. FuelAfterLoadingMode.valueOf throws IllegalArgumentException when the
         * stored name matches no constant.
         */
        override fun createFromParcel(parcel: Parcel) = FuelAfterLoadingCost(
            maxAmount = if (parcel.readInt() == 0) null else parcel.readDouble(),
            maxPercent = if (parcel.readInt() == 0) null else parcel.readDouble(),
            minAmount = if (parcel.readInt() == 0) null else parcel.readDouble(),
            minPercent = if (parcel.readInt() == 0) null else parcel.readDouble(),
            mode = if (parcel.readInt() == 0) null else FuelAfterLoadingMode.valueOf(parcel.readString()!!),
            description = parcel.readString(),
            amountDescription = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<FuelAfterLoadingCost?>(size)
    }
}
