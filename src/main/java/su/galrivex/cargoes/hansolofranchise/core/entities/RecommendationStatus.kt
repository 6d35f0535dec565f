/*
 * Pairs a display label with a RecommendationType read from the JSON key "status".
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import com.squareup.moshi.Json
import su.galrivex.cargoes.hansolofranchise.core.enums.RecommendationType

data class RecommendationStatus(
    val displayName: String,
    @Json(name = "status")
    val value: RecommendationType
)
