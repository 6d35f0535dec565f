/*
 * Moshi writes pushToken under the JSON key applicationToken; the other fields keep their names.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.dto

import com.squareup.moshi.Json

data class NotificationRegisterTokenRequestDto(
	@Json(name = "applicationToken")
	val pushToken: String,
	val deviceId: String,
	val deviceName: String
)
