/*
 * Lets ViewModelProvider build the selection view model from the given screen data, resolving
 * CargosModel at creation time.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.trailer_types

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.cargos.CargosModel
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.TrailerTypesSelectionScreenData
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class TrailerTypesSelectionViewModelFactory(
    private val screenData: TrailerTypesSelectionScreenData
) : ViewModelProvider.NewInstanceFactory(){

    @Suppress("UNCHECKED_CAST")
    override fun<T: ViewModel> create(modelClass: Class<T>) : T {
        // Resolved on each create call rather than held by the factory.
        val cargosModel = provideModel(provideDependency()).getModel(CargosModel::class.java)

        // The cast is unchecked: whatever modelClass is requested, this instance is returned.
        return TrailerTypesSelectionViewModel(
            screenData = screenData,
            cargosModel = cargosModel
        ) as T
    }

}
