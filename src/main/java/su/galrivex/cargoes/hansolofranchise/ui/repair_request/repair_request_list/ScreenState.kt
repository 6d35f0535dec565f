/*
 * Holds one immutable snapshot of the repair request list screen: loading, refresh, paging and
 * error flags, the search query, chips and the loaded requests.
 */
package su.galrivex.cargoes.hansolofranchise.ui.repair_request.repair_request_list

import su.galrivex.cargoes.hansolofranchise.core.entities.RepairRequest
import su.galrivex.cargoes.hansolofranchise.ui.data.business_account.ChipsData

/**
 * New instances start loading on page 0 with empty lists, and every caller must pass
 * isSetRepairRequest because it has no default.
 */
data class ScreenState(
    val isSetRepairRequest: Boolean,
    val isLoading: Boolean = true,
    val isRefresh: Boolean = false,
    val isLoadingNext: Boolean = false,
    val isEmpty: Boolean = false,
    val isEndReached: Boolean = false,
    val page: Int = 0,
    val hasError: Boolean = false,
    val query: String? = null,
    val chips: List<ChipsData> = listOf(),
    val requests: List<RepairRequest> = listOf()
)
