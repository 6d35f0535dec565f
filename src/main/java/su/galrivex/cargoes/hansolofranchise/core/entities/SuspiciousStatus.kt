/*
 * Pairs a display name with a SuspiciousType that Moshi reads from the JSON key "status".
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import com.squareup.moshi.Json
import su.galrivex.cargoes.hansolofranchise.core.enums.SuspiciousType

data class SuspiciousStatus(
        val displayName: String,
        @Json(name = "status") val value: SuspiciousType
)
