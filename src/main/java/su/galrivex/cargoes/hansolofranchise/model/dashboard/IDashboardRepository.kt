package su.galrivex.cargoes.hansolofranchise.model.dashboard

import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.TransportationItemsResponseDto
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.response.TripsResponse

interface IDashboardRepository {
    suspend fun getDashboardTransportations(): ExecutionResult<TransportationItemsResponseDto>
    suspend fun getDashboardTrips(): ExecutionResult<TripsResponse>
    suspend fun hasCompletedTransportations(): ExecutionResult<Boolean>
    suspend fun hasCompletedTrips(): ExecutionResult<Boolean>
    /**
     * Unlike the other members, this returns a plain (nullable) String, not an ExecutionResult, so
     * callers get no error value to check.
     */
    suspend fun getSupportPhoneNumberFromLocalStore(): String?
}
