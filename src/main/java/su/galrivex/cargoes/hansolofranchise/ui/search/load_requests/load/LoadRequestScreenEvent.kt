/*
 * Defines a closed set of load-request screen events: two carry Sets of sites, so equal sites
 * appear only once, and one carries a list of ids.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

import su.galrivex.cargoes.hansolofranchise.core.entities.Site

sealed class LoadRequestScreenEvent {
    data class NavigateToUnloadingSitesSelectionEvent(val sites: Set<Site>) : LoadRequestScreenEvent()
    data class NavigateToLoadingSitesSelectionEvent(val sites: Set<Site>) : LoadRequestScreenEvent()
    data class PopBackStack(val ids: List<String>) : LoadRequestScreenEvent()

}
