/*
 * Patch-style operation that, by default, replaces DeliveredAt with the given value.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request.notifications

data class ReceivedNotificationRequest(
    val op: String = "replace",
    val path: String = "DeliveredAt",
    val value: String,
)
