/*
 * Implements NotificationsModel by forwarding each call unchanged to the injected
 * NotificationsRepository, with no caching, mapping or error handling of its own. Results,
 * including failures held inside ExecutionResult, reach the caller exactly as the repository
 * returns them, so any change in behaviour belongs in the repository implementation.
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

/**
 * repository is the only dependency and comes from the constructor; each override passes it the
 * same arguments in the same order.
 */
class NotificationsModelImpl(private val repository: NotificationsRepository) : NotificationsModel {
    /**
     * offset and to are not checked here, so a page request goes to the repository exactly as the
     * caller built it.
     */
    override suspend fun getNotifications(showAdvertising: Boolean, offset: Int, to: Int): ExecutionResult<Notifications> =
            repository.getNotifications(showAdvertising, offset, to)

    override suspend fun getNotificationDetails(id: String): ExecutionResult<NotificationDetails> =
            repository.getNotificationDetails(id)

    /**
     * Calls the repository's separate V2 method rather than reusing getNotificationDetails.
     */
    override suspend fun getNotificationDetailsV2(id: String): ExecutionResult<NotificationDetails> =
        repository.getNotificationDetailsV2(id)

    override suspend fun readNotification(id: String): ExecutionResult<Unit> =
            repository.readNotification(id)

    override suspend fun receivedNotification(id: String): ExecutionResult<Unit> =
            repository.receivedNotification(id)

    override suspend fun getNotificationsByGroupId(id: String, offset: Int, to: Int): ExecutionResult<NotificationsByGroupResponse> =
            repository.getNotificationsByGroupId(id, offset, to)

    override suspend fun getNotificationsGroups(): ExecutionResult<List<NotificationGroupItemsResponse>> =
            repository.getNotificationsGroups()

    /**
     * The group id and paging bounds are handed over untouched, like in getNotificationsByGroupId.
     */
    override suspend fun getChatsByGroupsId(id: String, offset: Int, to: Int): ExecutionResult<ChatsByIdResponse> =
            repository.getChatsByGroupsId(id, offset, to)

    override suspend fun getPushForSettings(): ExecutionResult<List<PushGroupResponse>> =
        repository.getPushForSettings()

    /**
     * The Boolean comes straight back from the repository, and this layer adds no retry or error
     * mapping.
     */
    override suspend fun readAllNotificationsInGroup(id: String): Boolean =
            repository.readAllNotificationsInGroup(id)

    override suspend fun checkUnreadMessagesCount(): ExecutionResult<UnreadCountResponse> =
            repository.checkUnreadMessagesCount()
}
