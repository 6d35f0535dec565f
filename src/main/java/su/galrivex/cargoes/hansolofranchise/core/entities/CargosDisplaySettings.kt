/*
 * Holds the available sort methods and VAT rates for cargo display and derives the selected ones
 * from their flags. Parcelable is written by hand: writeToParcel writes each list as a size
 * followed by its elements, sort methods first, and CREATOR reads them back in the same order.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcel
import android.os.Parcelable

import su.galrivex.cargoes.hansolofranchise.core.entities.sort.SortMethod
import kotlinx.parcelize.parcelableCreator

data class CargosDisplaySettings(
    val availableSortMethods: List<SortMethod> = listOf(),
    val availableVatRates: List<VatRate> = listOf()
): Parcelable {

    /**
     * Picks the first entry whose flag equals true, or null when none does.
     */
    val selectedSortMethod: SortMethod? get() = availableSortMethods.firstOrNull { it.isDefault == true }
    val selectedVatRate: VatRate? get() = availableVatRates.firstOrNull { it.isCurrent == true }

    /**
     * A missing selected rate counts as ZERO, so having no current rate also gives true.
     */
    val isPriceWithoutVat: Boolean get() {
        val vatRateValue = selectedVatRate?.value ?: ZERO
        return vatRateValue == ZERO
    }

    /**
     * createFromParcel depends on this exact order of sizes and lists, so reordering these writes
     * breaks reading.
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
                        // Reads exactly as many elements as the size written before them.
                        repeat(size) {
                            (parcelableCreator<SortMethod>().createFromParcel(parcel)).let(::add)
                        }
                    }
                },
                parcel.readInt().let { size ->
                    ArrayList<VatRate>(size).apply {
                        repeat(size) {
                            (parcelableCreator<VatRate>().createFromParcel(parcel)).let(::add)
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<CargosDisplaySettings?> {
            return arrayOfNulls(size)
        }
        /**
         * Compared with ==, so only a rate of exactly 0.0 counts as without VAT.
         */
        const val ZERO = 0.0
    }
}
