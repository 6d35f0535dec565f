/*
 * Defines one-off events for the trip problem report screen, kept apart from its lasting state: a
 * sent report, requests to open a trip or problem-type picker, and a loading failure.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.trip_problem

import su.galrivex.cargoes.hansolofranchise.core.entities.Trip
import su.galrivex.cargoes.hansolofranchise.core.entities.TripProblem
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError

sealed interface ReportTripProblemScreenEvent {

    object TripProblemReportSent : ReportTripProblemScreenEvent
    /**
     * Carries both the current choice, which may be null, and the full list to pick from, so the
     * picker can mark the selection.
     */
    data class ShowTripSelectionEvent(val selectedTrip: Trip?, val trips: List<Trip>) : ReportTripProblemScreenEvent
    data class ShowProblemTypeSelectionEvent(val selectedProblem: TripProblem?, val problems: List<TripProblem>) : ReportTripProblemScreenEvent
    data class LoadingError(val error: ExecutionError) : ReportTripProblemScreenEvent

}
