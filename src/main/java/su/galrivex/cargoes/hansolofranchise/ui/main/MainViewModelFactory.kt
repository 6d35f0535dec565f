/*
 * Builds a MainViewModel from six models fetched through provideModel and an update checker taken
 * from provideDependency's value, passing all of them to its constructor.
 */
package su.galrivex.cargoes.hansolofranchise.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.core.updater.IUpdateChecker
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.location_tracking.LocationTrackingModel
import su.galrivex.cargoes.hansolofranchise.model.push.PushTokenModel
import su.galrivex.cargoes.hansolofranchise.model.unhandled_notifications.UnhandledNotificationsModel
import su.galrivex.cargoes.hansolofranchise.model.unread_notifications.UnreadNotificationsModel
import su.galrivex.cargoes.hansolofranchise.model.user.UserModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class MainViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is never read, so every call returns a MainViewModel; the unchecked cast to T
     * holds only when T is MainViewModel or one of its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The arguments are positional, so their order must match the order of MainViewModel's
        // constructor parameters.
        return MainViewModel(
            provideModel<UserModel>(),
            provideModel<UserFeaturesModel>(),
            provideModel<LocationTrackingModel>(),
            provideModel<UnreadNotificationsModel>(),
            provideModel<UnhandledNotificationsModel>(),
            provideModel<PushTokenModel>(),
            provideDependency<IUpdateChecker>().value,
        ) as T
    }
}
