/*
 * Holds the immutable UI state of a user-resources tab: search query, filters, loaded resources,
 * trailer types, and the paging, loading and visibility flags.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen.view_models

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.FilterKeys
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.UserResource
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem

/**
 * The defaults describe the first load: page 1 with isLoading and loadingNext true, so the item
 * content requests no further page until loadingNext becomes false.
 */
data class ScreenState(
    val searchQuery: String? = null,
    val tabItem: TabItem,
    val filters: Map<FilterKeys, Any> = emptyMap(),
    val userResources: List<UserResource> = emptyList(),
    val trailerTypes: List<SelectableTrailerType> = emptyList(),
    val loadingNext: Boolean = true,
    val isEmpty: Boolean = false,
    val isError : Boolean = false,
    val hasActiveFilters: Boolean = false,
    val isAddVisible: Boolean = false,
    val isLoading: Boolean = true,
    val trailerTypeResettable: Boolean = false,
    val endReached: Boolean = false,
    val page: Int = 1,
    val isReset: Boolean = false,
    val isRefreshing: Boolean = false,
)
