/*
 * Maps a cargo-subscription payload to Kotlin, renaming the JSON keys loadingSitesV2,
 * unloadingSitesV2, dateRange and expressPayment to shorter property names.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response

import com.squareup.moshi.Json
import su.galrivex.cargoes.hansolofranchise.core.entities.PlacementType
import su.galrivex.cargoes.hansolofranchise.core.entities.Site
import su.galrivex.cargoes.hansolofranchise.data.api.request.PeriodRequestBody

/**
 * All fields are nullable; only the six from/to bounds for weight, capacity and capability declare
 * a null default, and the period reuses PeriodRequestBody from the request package.
 */
data class GetCargoSubscriptionDetailsResponse(
    val id: String?,
    val name: String?,
    @Json(name = "loadingSitesV2")
    val loadingSites: Set<Site>?,
    @Json(name = "unloadingSitesV2")
    val unloadingSites: Set<Site>?,
    @Json(name = "dateRange")
    val period: PeriodRequestBody?,
    val onlyDirectRun: Boolean?,
    val trailerTypes: Set<String>?,
    val isNotificationsEnabled: Boolean?,
    @Json(name = "expressPayment")
    val isExpressPayment: Boolean?,
    val cargoWeightFrom: Double? = null,
    val cargoWeightTo: Double? = null,
    val capacityFrom: Double? = null,
    val capacityTo: Double? = null,
    val capabilityFrom: Double? = null,
    val capabilityTo: Double? = null,
    val placementTypes: List<PlacementType>?,
)
