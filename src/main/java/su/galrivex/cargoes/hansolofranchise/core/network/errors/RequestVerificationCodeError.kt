/*
 * Moshi fills message from the JSON detail key and code from the status key, while type keeps its
 * name; each field may be null.
 */
package su.galrivex.cargoes.hansolofranchise.core.network.errors

import com.squareup.moshi.Json

data class RequestVerificationCodeError(
    @Json(name = "detail") val message: String?,
    @Json(name = "status") val code: Int?,
    val type: String?,
)
