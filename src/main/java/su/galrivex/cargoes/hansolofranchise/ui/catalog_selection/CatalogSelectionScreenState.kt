/*
 * States of the catalog selection screen: Initial before any load, Loading while values are
 * fetched, Success with screen data, or Error with the failure.
 */
package su.galrivex.cargoes.hansolofranchise.ui.catalog_selection

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError

sealed interface CatalogSelectionScreenState {
    object Initial : CatalogSelectionScreenState
    object Loading : CatalogSelectionScreenState
    data class Success(val screenData: CatalogSelectionScreenData) : CatalogSelectionScreenState
    data class Error(val error: ExecutionError) : CatalogSelectionScreenState
}
