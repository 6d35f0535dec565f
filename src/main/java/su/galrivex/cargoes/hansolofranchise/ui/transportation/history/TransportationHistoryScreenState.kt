/*
 * States of the transportation history screen, each set by its view model after a load, a retry or
 * a refresh.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportation.history

import su.galrivex.cargoes.hansolofranchise.core.entities.request.TransportationRequestHistory
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError

sealed interface TransportationHistoryScreenState {

    object Loading : TransportationHistoryScreenState

    data class Success(val history: TransportationRequestHistory) : TransportationHistoryScreenState

    /**
     * Keeps the last loaded history so it stays shown while a reload runs.
     */
    data class Refreshing(val history: TransportationRequestHistory) : TransportationHistoryScreenState

    /**
     * A load succeeded, but its events were null or empty.
     */
    object HistoryUnavailable : TransportationHistoryScreenState

    data class Error(val error: ExecutionError) : TransportationHistoryScreenState
}
