/*
 * Builds the results view model for one search type, passing it the type captured at construction
 * and a TransportationsModel taken from the model provider.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search_transportations.result

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.transportations.TransportationsModel
import su.galrivex.cargoes.hansolofranchise.ui.search_transportations.TransportationsSearchType
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class TransportationsSearchResultViewModelFactory(
    private val transportationsSearchType: TransportationsSearchType,
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored and a TransportationsSearchResultViewModel is always cast to T, so
     * this factory works only when that class is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return TransportationsSearchResultViewModel(
            transportationsModel = provideModel(provideDependency()).getModel(TransportationsModel::class.java),
            searchType = transportationsSearchType,
        ) as T
    }
}
