/*
 * Describes a cargo subscription's filter as a request payload serialized with Moshi; the period,
 * express-payment and fuel-after-loading properties go out under the JSON keys dateRange,
 * expressPayment and fuelAfterLoading.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request

import com.squareup.moshi.Json
import su.galrivex.cargoes.hansolofranchise.core.entities.PlacementType

/**
 * Every property has a default, so an instance built with no arguments carries an empty name,
 * empty site and type collections, false flags and null period and weight, capacity and capability
 * bounds.
 */
data class CargoSubscriptionDetailsRequestBody(
    val name: String = "",
    val loadingSites: Set<String> = setOf(),
    val unloadingSites: Set<String> = setOf(),
    val onlyDirectRun: Boolean = false,
    val placementTypes: List<PlacementType> = listOf(),
    val trailerTypes: Set<String> = setOf(),
    @Json(name = "dateRange") val period: PeriodRequestBody? = null,
    val isNotificationsEnabled: Boolean = false,
    @Json(name = "expressPayment") val isExpressPayment: Boolean = false,
    @Json(name = "fuelAfterLoading") val isFuelAfterLoading: Boolean = false,
    val cargoWeightFrom: Double? = null,
    val cargoWeightTo: Double? = null,
    val capacityFrom: Double? = null,
    val capacityTo: Double? = null,
    val capabilityFrom: Double? = null,
    val capabilityTo: Double? = null,
)
