/*
 * Holds one contract's start date and its service and fuel prices at a point of sale; Moshi maps
 * the JSON key "number" to contractNumber.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.map

import com.squareup.moshi.Json
import org.joda.time.DateTime

data class PointOfSaleContractPrice(
    val contractId: String?,
    val startDate: DateTime?,
    @Json(name = "number") val contractNumber: String?,
    val servicePrices: List<ContractServicePrice>?,
    val fuelPrices: List<ContractFuelPrice>?
)
