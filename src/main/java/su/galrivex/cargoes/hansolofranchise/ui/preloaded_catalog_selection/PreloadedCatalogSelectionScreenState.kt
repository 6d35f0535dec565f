/*
 * One screen state, Initial, wrapping CatalogSelectionScreenData; being sealed, a when over it
 * needs one branch.
 */
package su.galrivex.cargoes.hansolofranchise.ui.preloaded_catalog_selection

import su.galrivex.cargoes.hansolofranchise.ui.catalog_selection.CatalogSelectionScreenData

sealed interface PreloadedCatalogSelectionScreenState {
    data class Initial(val screenData: CatalogSelectionScreenData) : PreloadedCatalogSelectionScreenState
}
