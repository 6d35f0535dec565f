/*
 * Describes a notification group by id, name and unread count, all nullable.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response.notifications

data class NotificationGroupItemsResponse(

    val id : String? ,

    val name : String? ,

    val unreadCount : Int?
)
