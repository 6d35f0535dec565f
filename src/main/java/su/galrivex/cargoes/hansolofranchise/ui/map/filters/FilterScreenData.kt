/*
 * Filter screen state that by default starts loading, with no error and no items.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.filters

import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyListItem

data class FilterScreenData(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val items: List<LazyListItem> = emptyList()
)
