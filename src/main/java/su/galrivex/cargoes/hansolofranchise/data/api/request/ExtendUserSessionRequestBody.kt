/*
 * Request body of a device ID, a device name and an app version, where Moshi writes appVersion
 * under the JSON key clientVersion.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request

import com.squareup.moshi.Json

data class ExtendUserSessionRequestBody(
    val deviceId: String,
    val deviceName: String,
    @Json(name = "clientVersion")
    val appVersion: String
)
