/*
 * Builds the list screen's TransportationsViewModel for the TransportationsType given to the
 * factory, taking its other three dependencies from provideModel at each create call.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportations.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.remote_config.RemoteConfigModel
import su.galrivex.cargoes.hansolofranchise.model.transportations.TransportationsModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TransportationsType

class TransportationsViewModelFactory(
    private val transportationsType: TransportationsType,
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The requested modelClass is not consulted and the result is cast to T unchecked, so this
     * factory must only be asked for a TransportationsViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TransportationsViewModel(
            transportationsType = transportationsType,
            transportationsModel = provideModel<TransportationsModel>(),
            userFeaturesModel = provideModel<UserFeaturesModel>(),
            remoteConfigModel = provideModel<RemoteConfigModel>(),
        ) as T
    }
}
