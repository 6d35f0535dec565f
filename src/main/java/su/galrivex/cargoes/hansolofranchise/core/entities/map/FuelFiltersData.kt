/*
 * Holds the fuel filter selections (brand, fuel type category and service method lists, plus a
 * loyalty flag) and parcels them by hand. writeToParcel writes a presence int for each field; for
 * a list it then writes a size and each element through that element's own writeToParcel.
 * createFromParcel reads everything back in that same order, relying on Kotlin's left-to-right
 * argument evaluation, so the two methods must change together.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.map

import android.os.Parcel
import android.os.Parcelable

data class FuelFiltersData(
    val brands: List<Brand>?,
    val fuelTypeCategories: List<FuelTypeCategory>?,
    val serviceMethods: List<ServiceMethodValue>?,
    val isLoyaltyFilterEnabled: Boolean?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null list writes only flag 0, while an empty list writes 1 and then size 0, so reading
        // gives back an empty list rather than null.
        if (brands == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(brands.size)
            brands.forEach {
                it.writeToParcel(out, flags)
            }
        }

        if (fuelTypeCategories == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(fuelTypeCategories.size)
            fuelTypeCategories.forEach {
                it.writeToParcel(out, flags)
            }
        }

        if (serviceMethods == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(serviceMethods.size)
            serviceMethods.forEach {
                it.writeToParcel(out, flags)
            }
        }

        if (isLoyaltyFilterEnabled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean is stored as an int after its flag, so true becomes 1, 1 and false
            // becomes 1, 0.
            out.writeInt(if (isLoyaltyFilterEnabled) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<FuelFiltersData> {
        override fun createFromParcel(parcel: Parcel): FuelFiltersData {
            return FuelFiltersData(
                if (parcel.readInt() == 0)
                    null
                else
                    mutableListOf<Brand>().apply {
                        // The size read here sets how many elements follow; a size of 3 reads
                        // three Brand records in turn.
                        repeat(parcel.readInt()) {
                            add(Brand.CREATOR.createFromParcel(parcel))
                        }
                    },
                if (parcel.readInt() == 0)
                    null
                else
                    mutableListOf<FuelTypeCategory>().apply {
                        repeat(parcel.readInt()) {
                            add(FuelTypeCategory.CREATOR.createFromParcel(parcel))
                        }
                    },
                if (parcel.readInt() == 0)
                    null
                else
                    mutableListOf<ServiceMethodValue>().apply {
                        repeat(parcel.readInt()) {
                            add(ServiceMethodValue.CREATOR.createFromParcel(parcel))
                        }
                    },
                if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<FuelFiltersData?> {
            return arrayOfNulls(size)
        }
    }
}
