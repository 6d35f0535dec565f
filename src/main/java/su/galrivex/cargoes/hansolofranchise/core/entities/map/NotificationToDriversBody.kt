/*
 * Lists the truck ids to notify; limit id and comments are optional.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.map

data class NotificationToDriversBody(
    val truckIds: List<String>,
    val limitId: String? = null,
    val comments: String? = null
)
