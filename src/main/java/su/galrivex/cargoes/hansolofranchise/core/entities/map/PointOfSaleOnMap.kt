/*
 * Holds a lighter Moshi-decoded record for a point of sale on a map, which carries a minimum fuel
 * price and a distance in place of the lists that only the details record has.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.map

import com.squareup.moshi.Json
import su.galrivex.cargoes.hansolofranchise.core.entities.Coordinates
import su.galrivex.cargoes.hansolofranchise.core.entities.PointOfSaleCategoryStatus
import su.galrivex.cargoes.hansolofranchise.core.entities.RecommendationStatus

data class PointOfSaleOnMap(
    val id: String?,
    val name: String?,
    @Json(name = "category")
    val categoryStatus: PointOfSaleCategoryStatus?,
    val address: String?,
    val externalCode: String?,
    val internalCode: String?,
    val location: Coordinates?,
    val clientEnabled: Boolean?,
    val recommendationStatus: RecommendationStatus?,
    val minFuelPrice: Double?,
    val distance: Double?,
    val isHaveBonuses: Boolean?,
    val currency: String?,
)
