/*
 * Element of ChatsByIdResponse items: group id, name, unread count and one nested notification,
 * all nullable.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response.notifications

data class NotificationGroupResponse(

    val id : String? ,

    val name : String? ,

    val unreadCount : Int? ,

    val notification : NotificationByGroupResponse?
)
