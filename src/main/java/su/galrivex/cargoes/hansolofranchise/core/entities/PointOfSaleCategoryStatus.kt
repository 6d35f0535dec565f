/*
 * Pairs a required display name with an optional category read from the JSON key "status".
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import com.squareup.moshi.Json

import su.galrivex.cargoes.hansolofranchise.core.enums.PointOfSaleCategory

data class PointOfSaleCategoryStatus(
    val displayName: String,
    @Json(name = "status") val value: PointOfSaleCategory?
)
