/*
 * Maps a nullable list of notification items and a total count into the core Notifications entity,
 * using an empty list and 0 when either is absent.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response.notifications

import su.galrivex.cargoes.hansolofranchise.core.entities.notifications.Notifications

data class NotificationsResponse(

    val items : List<NotificationItemResponse>? ,

    val totalCount : Int?
){
    fun mapToNotifications() = Notifications(
        notifications = items?.map{ it.mapToNotification() } ?: emptyList(),
        totalCount = totalCount?: 0
    )
}
