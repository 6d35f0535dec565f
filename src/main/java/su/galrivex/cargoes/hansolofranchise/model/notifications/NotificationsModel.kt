/*
 * Declares the notification operations available to callers: paged lists, details, read and
 * received marks, groups, chats per group, push settings and the unread count. Every method
 * suspends, and every one except readAllNotificationsInGroup wraps its outcome in ExecutionResult,
 * so callers handle success and failure through one type.
 */
package su.galrivex.cargoes.hansolofranchise.model.notifications

import su.galrivex.cargoes.hansolofranchise.core.entities.notifications.NotificationDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.notifications.Notifications
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.response.notifications.ChatsByIdResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.notifications.NotificationGroupItemsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.notifications.NotificationsByGroupResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.notifications.settings.PushGroupResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.notifications.settings.UnreadCountResponse

interface NotificationsModel {

    /**
     * offset and to bound the requested page, and showAdvertising is passed along with them to the
     * repository.
     */
    suspend fun getNotifications(showAdvertising: Boolean, offset: Int, to: Int): ExecutionResult<Notifications>
    suspend fun getNotificationDetails(id: String): ExecutionResult<NotificationDetails>
    /**
     * Shares the NotificationDetails result type with getNotificationDetails but is served by a
     * separate repository call.
     */
    suspend fun getNotificationDetailsV2(id: String): ExecutionResult<NotificationDetails>
    suspend fun readNotification(id: String): ExecutionResult<Unit>
    suspend fun receivedNotification(id: String): ExecutionResult<Unit>
    suspend fun getNotificationsByGroupId(id: String, offset: Int, to: Int): ExecutionResult<NotificationsByGroupResponse>
    suspend fun getNotificationsGroups(): ExecutionResult<List<NotificationGroupItemsResponse>>
    suspend fun getChatsByGroupsId(id: String, offset: Int, to: Int): ExecutionResult<ChatsByIdResponse>
    suspend fun getPushForSettings(): ExecutionResult<List<PushGroupResponse>>
    /**
     * Returns a bare Boolean, so a failure carries no error detail the way an ExecutionResult
     * would.
     */
    suspend fun readAllNotificationsInGroup(id : String) : Boolean
    suspend fun checkUnreadMessagesCount() : ExecutionResult<UnreadCountResponse>
}
