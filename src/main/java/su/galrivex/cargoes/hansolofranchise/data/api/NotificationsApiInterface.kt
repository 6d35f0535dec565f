package su.galrivex.cargoes.hansolofranchise.data.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import su.galrivex.cargoes.hansolofranchise.core.entities.notifications.NotificationDetails
import su.galrivex.cargoes.hansolofranchise.data.api.request.notifications.ReceivedNotificationRequest
import su.galrivex.cargoes.hansolofranchise.data.api.response.notifications.ChatsByIdResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.notifications.NotificationGroupItemsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.notifications.NotificationsByGroupResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.notifications.NotificationsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.notifications.settings.PushGroupResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.notifications.settings.UnreadCountResponse

/**
 * Interface for notifications network operations
 */
interface NotificationsApiInterface {

    /**
     * Get notification list.
     * @param [showAdvertising] if advertising items should be included in result.
     * @param [offset] Offset
     * @param [limit] Limit
     * @return [NotificationsResponse]
     */
    @GET("api/v1/notifications")
    suspend fun getNotifications(
        @Query("ShowAdvertising") showAdvertising: Boolean,
        @Query("From") offset: Int,
        @Query("To") limit: Int
    ): NotificationsResponse

    /**
     * Returns notifications groups
     * @return [List]<[NotificationGroupItemsResponse]>
     */
    @GET("api/v2/notifications/groups")
    suspend fun getNotificationsGroups(): List<NotificationGroupItemsResponse>

    /**
     * Returns push notifications settings
     * @return [List]<[PushGroupResponse]>
     */
    @GET("api/v1/userprofile/notifications/groups")
    suspend fun getPushForSettings(): List<PushGroupResponse>

    /**
     * Returns notifications  by chat id
     * @param [id] Code for notifications that you need
     * @param [offset] Offset
     * @param [limit] Limit
     * @return [NotificationsByGroupResponse]
     */
    @GET("api/v2/notifications/chats/{id}/messages")
    suspend fun getNotificationsByGroupId(
        @Path("id") id: String,
        @Query("From") offset: Int,
        @Query("To") limit: Int
    ): NotificationsByGroupResponse

    /**
     * Marks group notifications as read
     * @param [id] Code for notifications that you need
     * @return [Response]<[Unit]>
     */
    @POST("api/v1/notifications/groups/{id}/set-wasread")
    suspend fun readAllNotificationsInGroup(@Path("id") id: String): Response<Unit>

    /**
     * Marks notification as read
     * @param [id] id of the notification
     * @return [Unit]
     */
    @PUT("api/v1/notifications/{id}")
    suspend fun readNotification(@Path("id") id: String)

    /**
     * This header replaces the converter's content type for the body. The list is therefore sent
     * as a JSON Patch document, an array of operations, while replies are still read as plain
     * JSON.
     */
    @Headers(
        "Content-Type: application/json-patch+json",
        "Accept: application/json"
    )
    /**
     * Same path as readNotification (PUT) and getNotificationDetails (GET); only the verb tells
     * them apart. It returns Unit, so only failures surface, as exceptions.
     */
    @PATCH("api/v1/notifications/{id}")
    suspend fun receivedNotification(@Path("id") id: String, @Body body: List<ReceivedNotificationRequest>)

    /**
     * Check unread messages in notifications groups.
     * @return [UnreadCountResponse]
     */
    @GET("api/v2/notifications/unread-count")
    suspend fun checkUnreadMessagesCount(): UnreadCountResponse

    /**
     * Returns chats by group id
     * @param [id] Code for notifications that you need
     * @param [offset] Offset
     * @param [limit] Limit
     * @return [ChatsByIdResponse]
     */
    @GET("api/v2/notifications/groups/{id}/chats")
    suspend fun getChatsByGroupId(
        @Path("id") id: String,
        @Query("From") offset: Int,
        @Query("To") limit: Int
    ): ChatsByIdResponse

    /**
     * get notification.
     * @param [id] of the notification.
     * @return [NotificationDetails]
     */
    @GET("api/v1/notifications/{id}")
    suspend fun getNotificationDetails(@Path("id") id: String): NotificationDetails

    /**
     * Returns the same NotificationDetails type as the v1 call, but looks the item up under
     * "messages" in the v2 API. Ids from v2 chat lists belong here.
     */
    @GET("api/v2/notifications/messages/{id}")
    suspend fun getNotificationDetailsV2(@Path("id") id: String): NotificationDetails
}
