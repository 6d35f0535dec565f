/*
 * Builds CargosSortingViewModel from the display settings given to the factory.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.sort

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.core.entities.CargosDisplaySettings

class CargosSortingViewModelFactory(private val cargosDisplaySettings: CargosDisplaySettings) :
    ViewModelProvider.NewInstanceFactory() {

    /**
     * Every view model made by one factory gets the same settings object. modelClass is never
     * checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        CargosSortingViewModel(cargosDisplaySettings) as T
}
