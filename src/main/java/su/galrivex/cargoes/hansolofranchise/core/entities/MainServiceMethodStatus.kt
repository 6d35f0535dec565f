/*
 * Pairs a display name with a status; Moshi fills value from the JSON key "status".
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import com.squareup.moshi.Json

import su.galrivex.cargoes.hansolofranchise.core.enums.MainServiceMethodType

data class MainServiceMethodStatus(
    val displayName: String,
    @Json(name = "status") val value: MainServiceMethodType
)
