package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcel
import android.os.Parcelable

import su.galrivex.cargoes.hansolofranchise.core.entities.sort.SortMethod

data class CargosDisplaySettings(
    val availableSortMethods: List<SortMethod> = listOf(),
    val availableVatRates: List<VatRate> = listOf()
): Parcelable {

    /**
     * If several methods are flagged default, the first one in the list wins. If none is flagged,
     * this returns null.
     */
    fun getSelectedSortMethod(): SortMethod? = availableSortMethods.firstOrNull { it.isDefault == true }
    fun getSelectedVatRate(): VatRate? = availableVatRates.firstOrNull { it.isCurrent == true }

    fun isPriceWithoutVat(): Boolean {
        // If no VAT rate is marked current, the price counts as VAT-free.
        val vatRateValue = getSelectedVatRate()?.value ?: ZERO
        return vatRateValue == ZERO
    }

    /**
     * Each list is written as a count and then its items, sort methods first. createFromParcel
     * reads in this same order, so both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            availableSortMethods.also {methods->
                writeInt(methods.size)
                methods.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            availableVatRates.also { rates->
                writeInt(rates.size)
                rates.forEach { it.writeToParcel(parcel, flags) }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CargosDisplaySettings> {
        override fun createFromParcel(parcel: Parcel): CargosDisplaySettings {
            return CargosDisplaySettings(
                parcel.readInt().let { size ->
                    ArrayList<SortMethod>(size).apply {
                        repeat(size) {
                            (SortMethod.CREATOR.createFromParcel(parcel)).let(::add)
                        }
                    }
                },
                parcel.readInt().let { size ->
                    ArrayList<VatRate>(size).apply {
                        repeat(size) {
                            (VatRate.CREATOR.createFromParcel(parcel)).let(::add)
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<CargosDisplaySettings?> {
            return arrayOfNulls(size)
        }
        /**
         * Only an exact 0.0 rate counts as VAT-free.
         */
        const val ZERO = 0.0
    }
}
