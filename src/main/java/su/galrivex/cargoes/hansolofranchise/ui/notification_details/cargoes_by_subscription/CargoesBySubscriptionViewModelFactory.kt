/*
 * Builds the notification view model from the fragment's navigation arguments, passing on the id
 * and read flag and taking the three models from provideModel.
 */
package su.galrivex.cargoes.hansolofranchise.ui.notification_details.cargoes_by_subscription

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.di.provideModel

internal class CargoesBySubscriptionViewModelFactory(
    private val navArgs: CargoesBySubscriptionFragmentArgs,
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Whatever modelClass is, the result is a CargoesBySubscriptionViewModel cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CargoesBySubscriptionViewModel(
            notificationId = navArgs.notificationId,
            wasRead = navArgs.wasRead,
            notificationsModel = provideModel(),
            refreshNotificationsModel = provideModel(),
            unreadNotificationsModel = provideModel(),
        )
            as T
    }
}
