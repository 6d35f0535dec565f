package su.galrivex.cargoes.hansolofranchise.model.unread_notifications

import kotlinx.coroutines.flow.Flow

/**
 * Unread flags by kind of notification, kept across launches, and events about new pushes.
 */
interface UnreadNotificationsModel {

    /**
     * Emits on every new push and whenever a group was read, so unread counters can be reloaded.
     */
    val hasNewNotificationsFlow: Flow<Unit>

    val hasNewOrderNotificationsFlow: Flow<Boolean>

    val hasNewInformationNotificationsFlow: Flow<Boolean>

    val hasNewCargosSearchNotificationsFlow: Flow<Boolean>

    /**
     * Emits the cargo id of each auction push.
     */
    val hasNewEventInAuctionFlow: Flow<String>

    fun setHasUnreadOrderNotifications(isHasNotifications: Boolean)

    fun setHasUnreadInformationNotifications(isHasNotifications: Boolean)

    fun setHasUnreadCargosSearchNotifications(isHasNotifications: Boolean)

    fun setWasReadToNotificationsInGroup(groupId: String)

    fun onNewNotification()

    suspend fun onNewEventInAuction(cargoId: String)
}
