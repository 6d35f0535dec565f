/*
 * Builds the filters ViewModel for one TransportationsType and fetches both models from
 * provideModel on each create call.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search_transportations.by_filters

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.transportations.TransportationsModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TransportationsType

class TransportationsSearchFiltersViewModelFactory(
    private val transportationsType: TransportationsType
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * create always returns TransportationsSearchFiltersViewModel whatever modelClass asks for, so
     * the cast holds only when that class is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val model = provideModel<TransportationsModel>()
        val userFeaturesModel = provideModel<UserFeaturesModel>()
        return TransportationsSearchFiltersViewModel(
            transportationsModel = model,
            transportationsType = transportationsType,
            userFeaturesModel = userFeaturesModel
        ) as T
    }
}
