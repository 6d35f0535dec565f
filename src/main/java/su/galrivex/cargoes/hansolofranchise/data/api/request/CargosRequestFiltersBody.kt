/*
 * Carries cargo search filters as a JSON request body. Moshi uses each property name as its JSON
 * key except where @Json renames it, so isExpressPayment is sent as expressPayment,
 * isFuelAfterLoading as fuelAfterLoading and period as dateRange.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request

import com.squareup.moshi.Json
import su.galrivex.cargoes.hansolofranchise.core.entities.PlacementType

/**
 * By default isActualOnly is true, onlyDirectRun is false, the list and sets are empty and every
 * nullable field is null.
 */
data class CargosRequestFiltersBody(
    val isActualOnly: Boolean = true,
    val placementTypes: List<PlacementType> = emptyList(),
    val onlyDirectRun: Boolean = false,
    val loadingSites: Set<String> = emptySet(),
    val unloadingSites: Set<String> = emptySet(),
    val trailerTypes: Set<String> = emptySet(),

    @Json(name = "expressPayment")
    val isExpressPayment: Boolean? = null,

    @Json(name = "fuelAfterLoading")
    val isFuelAfterLoading: Boolean? = null,

    @Json(name = "dateRange")
    val period: PeriodRequestBody? = null,

    val cargoWeightFrom: Double? = null,
    val cargoWeightTo: Double? = null,

    val capacityFrom: Double? = null,
    val capacityTo: Double? = null,

    val capabilityFrom: Double? = null,
    val capabilityTo: Double? = null,
)
