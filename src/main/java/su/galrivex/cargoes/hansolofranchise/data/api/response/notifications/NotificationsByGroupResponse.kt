/*
 * Wraps a nullable list of notification items, with no total count.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response.notifications

data class NotificationsByGroupResponse(

    val items : List<NotificationItemResponse> ?

)
