/*
 * Immutable state of the repair request details screen, which the view model replaces through
 * copy() as details load, comments page in and sends finish.
 */
package su.galrivex.cargoes.hansolofranchise.ui.repair_request.details

import su.galrivex.cargoes.hansolofranchise.ui.data.entities.repair_request.RepairRequestCommentData

/**
 * page is the paginator's key: it starts at 0 and grows by each loaded response's item count.
 */
data class ScreenState(
    val addComment: Boolean = false,
    val cancel: Boolean = false,
    val isLoading: Boolean = true,
    val page: Int = 0,
    val hasError: Boolean = false,
    val comments: List<RepairRequestCommentData> = emptyList(),
    val isLoadingNext: Boolean = false,
    val isEndReached: Boolean = false,
    val newComment: String? = null
)
