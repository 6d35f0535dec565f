/*
 * Builds the profile screen's view model by fetching five models through
 * provideModel(provideDependency()) and passing them to the ProfileViewModel constructor. No state
 * is kept, so each create call resolves the dependencies again.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.location_tracking.LocationTrackingModel
import su.galrivex.cargoes.hansolofranchise.model.remote_config.RemoteConfigModel
import su.galrivex.cargoes.hansolofranchise.model.services.ServicesModel
import su.galrivex.cargoes.hansolofranchise.model.user.UserModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class ProfileViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    /**
     * The cast of the result to T is unchecked, and this annotation silences that warning.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Argument order must match ProfileViewModel's constructor: user, user features, services,
        // location tracking, then remote config. modelClass is not consulted.
        return ProfileViewModel(
            provideModel(provideDependency()).getModel(UserModel::class.java),
            provideModel(provideDependency()).getModel(UserFeaturesModel::class.java),
            provideModel(provideDependency()).getModel(ServicesModel::class.java),
            provideModel(provideDependency()).getModel(LocationTrackingModel::class.java),
            provideModel(provideDependency()).getModel(RemoteConfigModel::class.java)
        ) as T
    }
}
