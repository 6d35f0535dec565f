/*
 * What the screen renders: either a ScreenState to show, or an ExecutionError shown in its place.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports.transport_selection

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError

sealed interface TransportSelectionState {
    class Success(val data: ScreenState) : TransportSelectionState
    class Error(val error: ExecutionError) : TransportSelectionState
}
