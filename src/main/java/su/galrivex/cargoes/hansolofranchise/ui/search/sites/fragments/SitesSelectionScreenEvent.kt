/*
 * Describes one-off signals for the sites selection screen: a reset, a loading failure and moving
 * on to cargo filters.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.sites.fragments

import su.galrivex.cargoes.hansolofranchise.core.entities.Site
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError

sealed interface SitesSelectionScreenEvent {
    object Reset : SitesSelectionScreenEvent
    data class LoadingError(val error: ExecutionError) : SitesSelectionScreenEvent
    /**
     * Carries the chosen sites as a set, so each site appears at most once.
     */
    data class NavigateToCargosFilters(val selectedSites: Set<Site>) : SitesSelectionScreenEvent
}
