/*
 * Wraps the filters screen state; its only variant carries the screen data.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search_transportations.by_filters

sealed interface TransportationsSearchFiltersScreenState {
    data class Filters(val screenData: TransportationsSearchFiltersScreenData) : TransportationsSearchFiltersScreenState
}
