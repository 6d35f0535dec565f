/*
 * Pairs a nullable list of notification groups with a nullable total count.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response.notifications

data class ChatsByIdResponse(

    val items : List<NotificationGroupResponse>? ,

    val totalCount : Int?

)
