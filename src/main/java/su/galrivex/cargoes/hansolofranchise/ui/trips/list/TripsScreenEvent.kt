/*
 * Defines the trips list's two events: loading finished for a trips type, or loading failed with
 * an error.
 */
package su.galrivex.cargoes.hansolofranchise.ui.trips.list

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TripsType

sealed interface TripsScreenEvent {
    data class TripsLoaded(val tripsType: TripsType) : TripsScreenEvent
    data class LoadingError(val error: ExecutionError) : TripsScreenEvent
}
