/*
 * Declares the same three suspend operations as ITripsRepository with identical signatures, so
 * TripsModelProd can forward each call without converting arguments or results.
 */
package su.galrivex.cargoes.hansolofranchise.model.trips

import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.TripProblem
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.response.TripsResponse
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TripsType

interface TripsModel {

    /**
     * Pagination is passed through untouched; TripsRepository later reads its cursorStart and
     * cursorEnd.
     */
    suspend fun getTrips(tripsType: TripsType, pagination: Pagination): ExecutionResult<TripsResponse>
    suspend fun getTripProblems(tripId: String): ExecutionResult<List<TripProblem>>
    suspend fun reportTripProblem(
        tripId: String,
        tripProblemId: String,
        message: String,
    ): ExecutionResult<Unit>
}
