/*
 * One notification entry, where the id, the creation time and the extra string data may be absent.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.dto

import org.joda.time.DateTime

data class NotificationsItemResponseDto(
	val id: String?,
	val createdAt: DateTime?,
	val title: String,
	val body: String,
	val type: String,
	val data: Map<String, String>?
)
