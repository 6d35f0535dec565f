/*
 * Holds a notification's full details, including an optional button and per-subscription cargo
 * data; every field may be null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.notifications

import org.joda.time.DateTime

data class NotificationDetails(
    val id: String?,
    val itemId: String?,
    val title: String?,
    val description: String?,
    val button: Button?,
    val createdAt: DateTime?,
    val additionalData: AdditionalData?
)
