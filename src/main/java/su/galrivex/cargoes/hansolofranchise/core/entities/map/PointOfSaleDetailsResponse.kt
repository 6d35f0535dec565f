/*
 * Holds the full details of one point of sale, decoded from JSON by Moshi, including its service
 * methods, contract prices, review summary and availability flag; it has no logic of its own.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.map

import com.squareup.moshi.Json
import su.galrivex.cargoes.hansolofranchise.core.entities.Coordinates
import su.galrivex.cargoes.hansolofranchise.core.entities.PointOfSaleCategoryStatus
import su.galrivex.cargoes.hansolofranchise.core.entities.RecommendationStatus
import su.galrivex.cargoes.hansolofranchise.core.entities.ServiceMethodStatus

data class PointOfSaleDetailsResponse(
    val id: String?,
    val name: String?,
    @Json(name = "category")
    val categoryStatus: PointOfSaleCategoryStatus?,
    val address: String?,
    val externalCode: String?,
    val internalCode: String?,
    val location: Coordinates?,
    val isAvailable: Boolean?,
    val clientEnabled: Boolean?,
    val serviceMethods: List<ServiceMethodStatus>?,
    val recommendationStatus: RecommendationStatus?,
    val contractPrices: List<PointOfSaleContractPrice>?,
    val reviewSummary: ReviewSummaryData?,
    val isHaveBonuses: Boolean?,
    val currency: String?,
)
