package su.galrivex.cargoes.hansolofranchise.ui.notification_details

import su.galrivex.cargoes.hansolofranchise.core.entities.notifications.NotificationDetails

sealed interface NotificationDetailsScreenState {

    object Initial : NotificationDetailsScreenState

    object Loading : NotificationDetailsScreenState

    data class Success(
        val isRefreshing: Boolean,
        val notificationDetails: NotificationDetails
    ) : NotificationDetailsScreenState

    data class Error(val isRefreshing: Boolean) : NotificationDetailsScreenState
}
