/*
 * Implements TripsModel by forwarding every call straight to the injected ITripsRepository, with
 * no caching, mapping or error handling of its own, so each ExecutionResult reaches the caller
 * exactly as the repository built it.
 */
package su.galrivex.cargoes.hansolofranchise.model.trips

import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.TripProblem
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.response.TripsResponse
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TripsType

/**
 * The repository is the only state, so all behaviour comes from whichever ITripsRepository is
 * supplied here.
 */
class TripsModelProd(
    private val tripsRepository: ITripsRepository,
) : TripsModel {

    override suspend fun getTrips(tripsType: TripsType, pagination: Pagination): ExecutionResult<TripsResponse> {
        return tripsRepository.getTrips(tripsType, pagination)
    }

    override suspend fun getTripProblems(tripId: String): ExecutionResult<List<TripProblem>> {
        return tripsRepository.getTripProblems(tripId)
    }

    override suspend fun reportTripProblem(
        tripId: String,
        tripProblemId: String,
        message: String,
    ): ExecutionResult<Unit> {
        // tripId and tripProblemId are both Strings, so swapping them would still compile but send
        // the wrong ids.
        return tripsRepository.reportTripProblem(tripId, tripProblemId, message)
    }
}
