/*
 * Screen phases for catalog selection: Loading holds only the search query, while LoadingNextPage
 * and Success wrap the full screen data, so already loaded values remain available during paging.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo_request.catalog_selection

sealed interface CargoRequestCatalogSelectionScreenState {
    object Initial : CargoRequestCatalogSelectionScreenState
    object Error : CargoRequestCatalogSelectionScreenState

    data class Loading(val searchQuery: String?) : CargoRequestCatalogSelectionScreenState
    data class LoadingNextPage(val data: CargoRequestCatalogSelectionScreenData) :
        CargoRequestCatalogSelectionScreenState

    data class Success(val data: CargoRequestCatalogSelectionScreenData) :
        CargoRequestCatalogSelectionScreenState
}
