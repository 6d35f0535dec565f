/*
 * Holds one immutable snapshot of the support requests screen, starting in a loading state with no
 * items; derived getters turn the flags, types and tab index into what the view shows.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.support_requests

import su.galrivex.cargoes.hansolofranchise.core.entities.support.SupportRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.support.SupportRequestType

data class SupportRequestsScreenData(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val isRefreshing: Boolean = false,
    val isNextLoadingStarted: Boolean = false,
    val isNextLoadingAvailable: Boolean = false,
    val isSetSupportRequests: Boolean = false,
    val selectedTabIndex: Int = 0,
    val types: List<SupportRequestType> = emptyList(),
    val items: List<SupportRequest> = emptyList(),
) {
    /**
     * True only when isSetSupportRequests is set and at least one type is loaded; an empty types
     * list hides it.
     */
    val isFabVisibility
        get() = isSetSupportRequests && types.isNotEmpty()

    val tabs get() = SupportRequestsTabs.entries.toTypedArray()
    /**
     * An index outside the two tabs, such as 2 or -1, gives null rather than throwing.
     */
    val currentTabByIndex get() =  SupportRequestsTabs.entries.getOrNull(selectedTabIndex)?.name
}
