package su.galrivex.cargoes.hansolofranchise.data.api.request

import com.squareup.moshi.Json

/**
 * On the wire, cargoId becomes orderPlacementId and searchQuery becomes search.
 */
data class CargoRequestCatalogFilters(
    val contractId: String,
    @field:Json(name = "orderPlacementId") val cargoId: String,
    @field:Json(name = "truckId") val selectedTruckId: String? = null,
    @field:Json(name = "search") val searchQuery: String?
)
