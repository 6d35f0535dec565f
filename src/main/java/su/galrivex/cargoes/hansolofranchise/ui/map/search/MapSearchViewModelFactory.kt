/*
 * Builds MapSearchViewModel with the MapFiltersModel from provideModel, whatever class was asked
 * for.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.map.filters.MapFiltersModel

class MapSearchViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    /**
     * The cast is unchecked, so asking for another ViewModel type fails only where the result is
     * used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        MapSearchViewModel(mapFiltersModel = provideModel<MapFiltersModel>()) as T
}
