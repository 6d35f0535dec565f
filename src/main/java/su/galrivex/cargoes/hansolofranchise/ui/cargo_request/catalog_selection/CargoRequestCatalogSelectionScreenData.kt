/*
 * Holds everything the catalog-selection screen shows: the chosen value id, search query, loaded
 * values, button flags and paging status, where the loaded count is compared with the reported
 * total.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo_request.catalog_selection

import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoRequestCatalogValue

data class CargoRequestCatalogSelectionScreenData(
    val selectedValueId: String?,
    val searchQuery: String? = null,
    val catalogValues: List<CargoRequestCatalogValue> = emptyList(),
    val canApply: Boolean = false,
    val canReset: Boolean = false,
    val catalogValuesTotalCount: Int = 0,
    val isCatalogValuesNextPageLoadingFailed: Boolean = false,
    val isLoadingSuggestResources: Boolean = false,
) {

    /**
     * True once the loaded list reaches the reported total, e.g. total 40 with 40 loaded gives
     * true, while 39 gives false; with the default total of 0 an empty list already counts as
     * fully loaded.
     */
    val areAllCatalogValuesLoaded get() = catalogValuesTotalCount <= catalogValues.size

}
