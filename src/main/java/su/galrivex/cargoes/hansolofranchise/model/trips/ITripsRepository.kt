/*
 * Declares the data-access contract for trips: a paged trip list chosen by TripsType, the problem
 * options for one trip, and sending a problem report with a text message, each suspending and
 * wrapped in ExecutionResult.
 */
package su.galrivex.cargoes.hansolofranchise.model.trips

import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.TripProblem
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.response.TripsResponse
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TripsType

interface ITripsRepository {
    suspend fun getTrips(tripsType: TripsType, pagination: Pagination): ExecutionResult<TripsResponse>
    suspend fun getTripProblems(tripId: String): ExecutionResult<List<TripProblem>>
    /**
     * On success this yields only Unit, so callers learn whether the report was accepted, not any
     * created data.
     */
    suspend fun reportTripProblem(
        tripId: String,
        tripProblemId: String,
        message: String,
    ): ExecutionResult<Unit>
}
