/*
 * Carries the filters for a catalog lookup; the selected truck and the search query may be null.
 */
package su.galrivex.cargoes.hansolofranchise.model.cargo_request_catalog

data class CargoRequestCatalogSearchData(
    val contractId: String,
    val cargoId: String,
    val selectedTruckId: String?,
    val searchQuery: String?
)
