/*
 * Screen states: Loading and Received both carry the full state data, while Error carries none.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.sites.fragments

sealed interface SitesSelectionScreenState {
    data class Loading(val data: SitesSelectionStateData) : SitesSelectionScreenState
    data class Received(val data: SitesSelectionStateData) : SitesSelectionScreenState
    object Error : SitesSelectionScreenState
}
