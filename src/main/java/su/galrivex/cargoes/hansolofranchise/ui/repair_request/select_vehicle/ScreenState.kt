/*
 * Holds the vehicle selection screen's immutable state: title, loading and paging flags, search
 * query, loaded resources and an optional selected one.
 */
package su.galrivex.cargoes.hansolofranchise.ui.repair_request.select_vehicle

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.UserResource

/**
 * Unlike the list screen's state, page starts at 1 and isLoadingNext defaults to true.
 */
data class ScreenState(
    val title: String,
    val isLoading: Boolean = true,
    val isEndReached: Boolean = false,
    val isLoadingNext: Boolean = true,
    val hasError: Boolean = false,
    val selectedResource: UserResource? = null,
    val items: List<UserResource> = listOf(),
    val query: String? = null,
    val page: Int = 1
)
