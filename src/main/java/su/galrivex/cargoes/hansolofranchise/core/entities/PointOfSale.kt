/*
 * Point of sale as parsed by Moshi, with every field nullable; the JSON key "category" fills
 * categoryStatus.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import com.squareup.moshi.Json

data class PointOfSale(
    val id: String?,
    val addressDetails: String?,
    val internalCode: String?,
    val externalCode: String?,
    val name: String?,
    @Json(name = "category") val categoryStatus: PointOfSaleCategoryStatus?
)
