/*
 * Turns each trips operation into a call on the API gateway taken from the injected
 * IRetrofitFactory, run through one APIRequestExecutor held per instance. Listing and reporting go
 * through sendData while the problem lookup goes through readData, and the executor hands back an
 * ExecutionResult. Before the request, TripsType is reduced to a single archived flag and
 * Pagination to its two cursors.
 */
package su.galrivex.cargoes.hansolofranchise.model.trips

import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.TripProblem
import su.galrivex.cargoes.hansolofranchise.core.network.executors.APIRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.TripProblemMessageRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.TripsResponse
import su.galrivex.cargoes.hansolofranchise.di.IRetrofitFactory
import su.galrivex.cargoes.hansolofranchise.di.getApiGateway
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TripsType

class TripsRepository(private val retrofitFactory: IRetrofitFactory) : ITripsRepository {

    private val apiRequestExecutor = APIRequestExecutor()

    override suspend fun getTrips(tripsType: TripsType, pagination: Pagination): ExecutionResult<TripsResponse> {
        return apiRequestExecutor.sendData {
            // The gateway is fetched inside the lambda, each time the executor runs it; for
            // example, COMPLETED sends archived true and any other type sends false.
            retrofitFactory.getApiGateway().getTrips(isArchived(tripsType), pagination.cursorStart, pagination.cursorEnd)
        }
    }

    /**
     * Only COMPLETED counts as archived, so any other TripsType value is treated as active.
     */
    private fun isArchived(tripsType: TripsType) = tripsType == TripsType.COMPLETED

    override suspend fun getTripProblems(tripId: String): ExecutionResult<List<TripProblem>> {
        return apiRequestExecutor.readData {
            retrofitFactory.getApiGateway().getTripProblems(tripId)
        }
    }

    override suspend fun reportTripProblem(
        tripId: String,
        tripProblemId: String,
        message: String,
    ): ExecutionResult<Unit> {
        return apiRequestExecutor.sendData {
            // Only the message goes in the body; both ids are passed as separate arguments.
            val requestBody = TripProblemMessageRequestBody(message)
            retrofitFactory.getApiGateway().reportTripProblem(tripId, tripProblemId, requestBody)
        }
    }
}
