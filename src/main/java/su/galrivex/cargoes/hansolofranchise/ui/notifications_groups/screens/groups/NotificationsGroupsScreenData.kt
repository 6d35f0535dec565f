/*
 * Immutable UI state for the notification groups screen, pairing loading, item-loading, error,
 * refresh and end-reached flags with the groups, chips and items lists.
 */
package su.galrivex.cargoes.hansolofranchise.ui.notifications_groups.screens.groups

import su.galrivex.cargoes.hansolofranchise.data.api.response.notifications.NotificationGroupItemsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.notifications.NotificationGroupResponse
import su.galrivex.cargoes.hansolofranchise.ui.data.business_account.ChipsData

/**
 * Defaults model a first load: both loading flags true, others false, lists empty.
 */
data class NotificationsGroupsScreenData(
    val isLoading: Boolean = true,
    val isItemsLoading: Boolean = true,
    val isError: Boolean = false,
    val isRefreshing: Boolean = false,
    val isEndReached: Boolean = false,
    val groups: List<NotificationGroupItemsResponse> = listOf(),
    val chips: List<ChipsData> = listOf(),
    val items: List<NotificationGroupResponse> = listOf(),
)
