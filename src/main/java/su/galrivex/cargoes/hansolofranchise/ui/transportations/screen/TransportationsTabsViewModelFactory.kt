/*
 * Builds the transportations tabs view model from the user features model that provideModel
 * returns and the tab type fixed at construction.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportations.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TransportationsType

class TransportationsTabsViewModelFactory(private val initialTransportationsType: TransportationsType) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The cast is unchecked because modelClass is ignored and a TransportationsTabsViewModel is
     * always returned.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = TransportationsTabsViewModel(
        provideModel<UserFeaturesModel>(),
        initialTransportationsType,
    ) as T
}
