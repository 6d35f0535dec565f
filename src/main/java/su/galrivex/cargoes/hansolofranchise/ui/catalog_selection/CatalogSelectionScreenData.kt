/*
 * Carries the state of the catalog selection screen as one data value with read-only properties.
 */
package su.galrivex.cargoes.hansolofranchise.ui.catalog_selection

import su.galrivex.cargoes.hansolofranchise.model.catalog.Catalog
import su.galrivex.cargoes.hansolofranchise.model.catalog.CatalogValue

/**
 * Only catalog and selectedValueId are required; the rest start empty, null or false.
 */
data class CatalogSelectionScreenData(
    val catalog: Catalog,
    val selectedValueId: String?,
    val searchQuery: String? = null,
    val catalogValues: List<CatalogValue> = emptyList(),
    val isCanApply: Boolean = false,
    val isCanReset: Boolean = false,
)
