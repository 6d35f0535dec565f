/*
 * Holds a group's notification name, Joda creation time and read flag, all nullable.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response.notifications

import org.joda.time.DateTime

data class NotificationByGroupResponse(

    val name : String? ,

    val createdAt : DateTime? ,

    val wasRead : Boolean?
)
