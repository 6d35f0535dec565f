package su.galrivex.cargoes.hansolofranchise.ui.notifications_groups.screens.subgroup

import su.galrivex.cargoes.hansolofranchise.core.entities.notifications.Notification

data class NotificationsSubgroupScreenData(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val isRefreshing: Boolean = false,
    val isNextLoadingStarted: Boolean = false,
    val isNextLoadingAvailable: Boolean = false,
    val isReading: Boolean = false,
    val notifications: List<Notification> = listOf(),
) {

    /**
     * False while a load, refresh or next-page fetch is running, or after an error.
     * isReading does not affect it.
     */
    val isContentAvailable: Boolean
        get() = !isLoading && !isError && !isRefreshing && !isNextLoadingStarted
}
