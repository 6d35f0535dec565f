/*
 * Builds MapViewModel for a ViewModelProvider, obtaining MapModel and MapFiltersModel through
 * provideModel on each create call.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.map.MapModel
import su.galrivex.cargoes.hansolofranchise.model.map.filters.MapFiltersModel

class MapViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is ignored; the cast only fits the generic return type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        MapViewModel(mapModel = provideModel<MapModel>(), mapFiltersModel = provideModel<MapFiltersModel>()) as T
}
