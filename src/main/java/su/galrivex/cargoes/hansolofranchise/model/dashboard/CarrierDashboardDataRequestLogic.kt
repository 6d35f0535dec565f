/*
 * Loads the carrier dashboard by running two repository requests at the same time and collecting
 * their results in a fixed order. It then either returns the first error found or builds one
 * CarrierDashboardData from both successful results. The private getters read results by index, so
 * they work only after loadData has filled the list.
 */
package su.galrivex.cargoes.hansolofranchise.model.dashboard

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

import su.galrivex.cargoes.hansolofranchise.core.entities.dashboard.CarrierDashboardData
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.Transportation
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.TransportationItemsResponseDto
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult

class CarrierDashboardDataRequestLogic(
    private val dashboardRepository: IDashboardRepository
) {
    /**
     * Written by loadData, with the same order as the async list: index 0 is the transportations
     * result and index 1 is the completed-transportations flag.
     */
    private var results: List<ExecutionResult<*>> = listOf()

    suspend fun loadData(): ExecutionResult<CarrierDashboardData> = coroutineScope {
        // Both requests start before either is awaited, and awaitAll returns results in list order
        // no matter which finishes first.
        results = listOf<Deferred<ExecutionResult<*>>>(
            async { dashboardRepository.getDashboardTransportations() },
            async { dashboardRepository.hasCompletedTransportations() }
        ).awaitAll()

        if (isLoadedWithError()) {
            // If both requests fail, the transportations error is returned because it comes first
            // in the list.
            return@coroutineScope getError()!!
        }

        return@coroutineScope ExecutionResult.Success<CarrierDashboardData>(
            data = CarrierDashboardData(
                transportations = getDashboardTransportations(),
                hasCompletedTransportations = hasCompletedTransportations()
            )
        )
    }

    private fun isLoadedWithError(): Boolean {
        return results.any { it is ExecutionResult.Error }
    }

    private fun getError() : ExecutionResult.Error? {
        return results
            .firstOrNull { it is ExecutionResult.Error } as?  ExecutionResult.Error
    }

    private fun getDashboardTransportations(): List<Transportation> {
        // The cast only holds because loadData checks for errors first; an Error at this index
        // would throw ClassCastException.
        return (results[TRANSPORTATIONS_REQUEST_POSITION] as ExecutionResult.Success<TransportationItemsResponseDto>).data.items
    }

    private fun hasCompletedTransportations(): Boolean {
        return (results[HAS_COMPLETED_TRANSPORTATIONS_REQUEST_POSITION] as ExecutionResult.Success<Boolean>).data
    }

    private companion object {
        /**
         * These indexes must match the order of the async calls in loadData.
         */
        const val TRANSPORTATIONS_REQUEST_POSITION = 0
        const val HAS_COMPLETED_TRANSPORTATIONS_REQUEST_POSITION = 1
    }
}
