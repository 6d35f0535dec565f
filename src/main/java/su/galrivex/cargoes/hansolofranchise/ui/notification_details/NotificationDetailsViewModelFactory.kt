package su.galrivex.cargoes.hansolofranchise.ui.notification_details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.notifications.NotificationsModel
import su.galrivex.cargoes.hansolofranchise.model.unread_notifications.UnreadNotificationsModel
import su.galrivex.cargoes.hansolofranchise.model.update_notifications.RefreshNotificationsModel

class NotificationDetailsViewModelFactory(
    private val navArgs: NotificationDetailsFragmentArgs
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return NotificationDetailsViewModel(
            navArgs.notificationId,
            navArgs.wasRead,
            provideModel<NotificationsModel>(),
            provideModel<RefreshNotificationsModel>(),
            provideModel<UnreadNotificationsModel>()
        ) as T
    }
}
