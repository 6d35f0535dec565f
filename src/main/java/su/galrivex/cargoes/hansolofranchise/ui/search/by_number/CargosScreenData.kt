/*
 * Holds the cargo search-by-number screen state as one immutable value: loading and error flags,
 * the query, the loaded cargos with their total count, filters, VAT mode and empty-state texts.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.by_number

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.CargosFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.Cargo
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

/**
 * Default emptyTitle and emptyMessage are resolved through ResourcesUtils.getString on every
 * construction that omits them.
 */
data class CargosScreenData(
    val isError: Boolean = false,
    val isLoading: Boolean = false,
    val searchQuery: String? = null,
    val cargos: List<Cargo> = emptyList(),
    val emptyTitle: String = ResourcesUtils.getString(R.string.title_search),
    val emptyMessage: String = ResourcesUtils.getString(R.string.description_search_by_result),
    val totalCount: Int = 0,
    val cargosFilters: CargosFilters = CargosFilters(),
    val isPriceWithoutVat: Boolean = false,

    val isNextPageLoadingError: Boolean = false,
)
