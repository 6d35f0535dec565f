/*
 * Describes one transaction decoded by Moshi, renaming several JSON fields, and derives display
 * figures from its prices. A missing price or total counts as zero, and each derived figure then
 * falls back to zero.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response.transactions

import com.squareup.moshi.Json

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.core.entities.PointOfSale
import su.galrivex.cargoes.hansolofranchise.core.entities.RecommendationStatus
import su.galrivex.cargoes.hansolofranchise.core.entities.ServiceMethodStatus
import su.galrivex.cargoes.hansolofranchise.core.entities.SuspiciousStatus
import su.galrivex.cargoes.hansolofranchise.core.enums.PointOfSaleCategory
import su.galrivex.cargoes.hansolofranchise.data.api.response.ContractResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.ContractorResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.TruckResponse

data class TransactionDetailsResponse(
    val id: String?,
    @Json(name = "serviceProvisioningDateLocal")
    val creationDate: DateTime?,
    val pointOfSale: PointOfSale?,
    val truck: TruckResponse?,
    val documentNumber: String?,
    val contract: ContractResponse?,
    val contractor: ContractorResponse?,
    @Json(name = "serviceMethod")
    val serviceMethodStatus: ServiceMethodStatus?,
    val serviceName: String?,
    val serviceQuantity: Float?,
    val retailPricePerUnit: Float?,
    val pricePerUnit: Float?,
    val accruedBonuses: Float?,
    val retailTotalCost: Float?,
    val totalCost: Float?,
    val driverPhone: String?,
    @Json(name = "suspiciousType")
    val suspiciousStatus: SuspiciousStatus?,
    val recommendationStatus: RecommendationStatus?,
) {
    /**
     * True only when the point of sale's category is the fuel station value; a missing point of
     * sale or category gives false.
     */
    val isCategoryServiceFueling get() = pointOfSale?.categoryStatus?.value == PointOfSaleCategory.FuelStation

    /**
     * Percent by which the paid unit price is below retail: for example, retail 50 and paid 45
     * give (50 - 45) / 50 * 100 = 10. The result is negative when paid exceeds retail.
     */
    val discountFromRetailPricePerUnit
        get() = (retailPricePerUnit ?: 0f).let {
            val pricePerUnit = pricePerUnit ?: 0f
            // A zero retail price would divide by zero, so either price being zero returns 0.
            if (it == 0f || pricePerUnit == 0f) 0f
            else (it - pricePerUnit) / it * 100
        }

    val costSavings
        get() = (retailTotalCost ?: 0f).let {
            val totalCost = totalCost ?: 0f
            // Either total being zero or missing returns 0; otherwise, for example, 1200 retail
            // minus 1000 paid gives 200.
            if (it == 0f || totalCost == 0f) 0f
            else it - totalCost
        }
}
