/*
 * One-shot events the selection screen sends: the selection was reset, or a value, possibly null,
 * was applied.
 */
package su.galrivex.cargoes.hansolofranchise.ui.catalog_selection

import su.galrivex.cargoes.hansolofranchise.model.catalog.CatalogValue

sealed interface CatalogSelectionScreenEvent {
    object Reset : CatalogSelectionScreenEvent
    data class Applied(val selectedValue: CatalogValue?) : CatalogSelectionScreenEvent
}
