/*
 * Marks the chosen sort method as the default among the available ones and writes the methods and
 * the VAT rates back to the cargos model.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargos

import su.galrivex.cargoes.hansolofranchise.core.entities.CargosDisplaySettings
import su.galrivex.cargoes.hansolofranchise.core.entities.sort.SortMethod

internal suspend fun CargosViewModel.onCargosSortingChanged(
    cargosDisplaySettings: CargosDisplaySettings,
    selectedSortMethod: SortMethod
) {
    // Holds the whole availableVatRates list, which is stored unchanged.
    val currentVatRate = cargosDisplaySettings.availableVatRates

    // An entry equal to selectedSortMethod gets isDefault true, and every other entry gets false.
    val cargosSortMethods = cargosDisplaySettings.availableSortMethods.map { cargoSortMethod ->
        val isSortMethodSelected = (cargoSortMethod == selectedSortMethod)
        cargoSortMethod.copy(
            isDefault = isSortMethodSelected
        )
    }
    cargosModel.setCargosSortMethods(cargosSortMethods)
    cargosModel.setVatRatesToLocal(currentVatRate)
}
