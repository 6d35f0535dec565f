/*
 * Holds the screen's states: Initial before any load, Loading for a full load, Success with the
 * loaded details and Error. The last two record whether a refresh is in progress.
 */
package su.galrivex.cargoes.hansolofranchise.ui.notification_details.cargoes_by_subscription

import su.galrivex.cargoes.hansolofranchise.core.entities.notifications.NotificationDetails

internal interface CargoesBySubscriptionScreenState {
    object Initial: CargoesBySubscriptionScreenState

    object Loading: CargoesBySubscriptionScreenState

    data class Success(
        val isRefreshing: Boolean,
        val notificationDetails: NotificationDetails
    ) : CargoesBySubscriptionScreenState

    data class Error(val isRefreshing: Boolean) : CargoesBySubscriptionScreenState
}
