/*
 * Builds the driver dashboard from two repository requests that run concurrently. loadData starts
 * both with async inside coroutineScope, waits for both, and stores them in results, which the
 * private helpers read by fixed index. If any request failed, the first Error is returned.
 * Otherwise the trips (empty when null) and the completed-trips flag are wrapped in a Success.
 */
package su.galrivex.cargoes.hansolofranchise.model.dashboard

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import su.galrivex.cargoes.hansolofranchise.core.entities.Trip
import su.galrivex.cargoes.hansolofranchise.core.entities.dashboard.DriverDashboardData
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.response.TripsResponse

class DriverDashboardDataRequestLogic(private val dashboardRepository: IDashboardRepository) {
    private var results: List<ExecutionResult<*>> = listOf()

    suspend fun loadData(): ExecutionResult<DriverDashboardData> {
        return coroutineScope {
            val requests = mutableListOf<Deferred<ExecutionResult<*>>>().also {
                // Adding by index works only because position 0 goes first into the empty list;
                // swapping these two lines would throw IndexOutOfBoundsException.
                it.add(TRIPS_REQUEST_POSITION, async { dashboardRepository.getDashboardTrips() })
                it.add(HAS_COMPLETED_TRIPS_REQUEST_POSITION, async { dashboardRepository.hasCompletedTrips() })
            }

            results = requests.awaitAll()

            if (isLoadedWithError()) {
                // Not null here, because the check above found at least one Error.
                return@coroutineScope getError()!!
            }

            val data = DriverDashboardData(
                trips = getDashboardTrips(),
                hasCompletedTrips = hasCompletedTrips(),
            )

            return@coroutineScope ExecutionResult.Success(data)
        }
    }

    private fun isLoadedWithError(): Boolean {
        return results.any { it is ExecutionResult.Error }
    }

    private fun getError(): ExecutionResult.Error? {
        return results.firstOrNull { it is ExecutionResult.Error } as? ExecutionResult.Error
    }

    /**
     * The casts in these helpers assume loadData has already ruled out any Error result.
     */
    private fun getDashboardTrips(): List<Trip> {
        @Suppress("UNCHECKED_CAST")
        return (results[TRIPS_REQUEST_POSITION] as ExecutionResult.Success<TripsResponse>).data.trips.orEmpty()
    }

    private fun hasCompletedTrips(): Boolean {
        @Suppress("UNCHECKED_CAST")
        return (results[HAS_COMPLETED_TRIPS_REQUEST_POSITION] as ExecutionResult.Success<Boolean>).data
    }

    private companion object {
        const val TRIPS_REQUEST_POSITION = 0
        const val HAS_COMPLETED_TRIPS_REQUEST_POSITION = 1
    }
}
