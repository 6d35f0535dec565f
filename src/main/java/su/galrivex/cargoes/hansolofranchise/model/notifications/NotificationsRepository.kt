/*
 * Data-layer contract that NotificationsModelImpl delegates to, mirroring NotificationsModel
 * method for method with identical signatures. Implementations do the actual work. Some methods
 * return core entity types such as Notifications and NotificationDetails, while others return api
 * response types, and the model passes both kinds on to its callers unchanged.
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

interface NotificationsRepository {

    /**
     * showAdvertising, offset and to arrive exactly as the model's caller supplied them.
     */
    suspend fun getNotifications(showAdvertising: Boolean, offset: Int, to: Int): ExecutionResult<Notifications>
    suspend fun getNotificationDetails(id: String): ExecutionResult<NotificationDetails>
    suspend fun getNotificationDetailsV2(id: String): ExecutionResult<NotificationDetails>
    suspend fun readNotification(id: String): ExecutionResult<Unit>
    suspend fun receivedNotification(id: String): ExecutionResult<Unit>
    suspend fun getNotificationsByGroupId(id: String, offset: Int, to: Int): ExecutionResult<NotificationsByGroupResponse>
    suspend fun getNotificationsGroups(): ExecutionResult<List<NotificationGroupItemsResponse>>
    suspend fun getChatsByGroupsId(id: String, offset: Int, to: Int): ExecutionResult<ChatsByIdResponse>
    suspend fun getPushForSettings(): ExecutionResult<List<PushGroupResponse>>
    /**
     * This method alone returns a plain Boolean instead of ExecutionResult, and the model returns
     * it as is.
     */
    suspend fun readAllNotificationsInGroup(id : String) : Boolean
    /**
     * The result is passed through the model unchanged.
     */
    suspend fun checkUnreadMessagesCount() : ExecutionResult<UnreadCountResponse>
}
