/*
 * Builds AdvertisingNotificationViewModel for the view-model provider, taking its
 * AdvertisingNotificationsModel from provideModel(provideDependency()).
 */
package su.galrivex.cargoes.hansolofranchise.ui.advertising_notification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.advertising.AdvertisingNotificationsModel
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class AdvertisingNotificationViewModelFactory(
    private val navArgs: AdvertisingNotificationFragmentArgs
): ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is never checked: each call returns a new AdvertisingNotificationViewModel cast
     * to T, so this factory only serves that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AdvertisingNotificationViewModel(
            provideModel(provideDependency())
                .getModel(AdvertisingNotificationsModel::class.java)
        ) as T
    }
}
