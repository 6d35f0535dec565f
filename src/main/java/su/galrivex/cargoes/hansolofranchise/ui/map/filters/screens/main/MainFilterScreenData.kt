/*
 * Immutable state of the main filter screen. isResetActionVisible is true only once data has
 * loaded without error and isFiltersEmpty is false, so the defaults hide it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.filters.screens.main

import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyListItem

data class MainFilterScreenData(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val isOnlyRecommended: Boolean = false,
    val isOnlyFuelStationsWithBonuses: Boolean = false,
    val isFiltersEmpty: Boolean = true,
    val items: List<LazyListItem> = listOf()
) {
    val isResetActionVisible
        get() = !isLoading && !isError && !isFiltersEmpty
}
