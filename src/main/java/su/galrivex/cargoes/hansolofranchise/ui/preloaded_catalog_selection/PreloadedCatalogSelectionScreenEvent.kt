/*
 * Two screen events: Reset with no data, and Applied carrying a chosen CatalogValue that may be
 * null.
 */
package su.galrivex.cargoes.hansolofranchise.ui.preloaded_catalog_selection

import su.galrivex.cargoes.hansolofranchise.model.catalog.CatalogValue

sealed interface PreloadedCatalogSelectionScreenEvent {
    object Reset : PreloadedCatalogSelectionScreenEvent

    data class Applied(val selectedValue: CatalogValue?) : PreloadedCatalogSelectionScreenEvent
}
