/*
 * Moshi writes cargoId as orderPlacementId, selectedTruckId as truckId and searchQuery as search;
 * only the truck id defaults to null.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request

import com.squareup.moshi.Json

data class CargoRequestCatalogFilters(
    val contractId: String,
    @Json(name = "orderPlacementId") val cargoId: String,
    @Json(name = "truckId") val selectedTruckId: String? = null,
    @Json(name = "search") val searchQuery: String?
)
