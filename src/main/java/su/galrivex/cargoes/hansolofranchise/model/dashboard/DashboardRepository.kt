/*
 * Supplies dashboard data by running network calls through one shared APIRequestExecutor and
 * reading the support phone number from local user storage. Each network call gets a fresh gateway
 * from the retrofit factory. The two "has completed" checks request a tiny page of archived trips
 * or completed transportations and reduce it to a Boolean. An Error result from the request is
 * passed through unchanged.
 */
package su.galrivex.cargoes.hansolofranchise.model.dashboard

import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.TransportationItemsResponseDto
import su.galrivex.cargoes.hansolofranchise.core.network.executors.APIRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.response.TripsResponse
import su.galrivex.cargoes.hansolofranchise.di.IRetrofitFactory
import su.galrivex.cargoes.hansolofranchise.di.getApiGateway
import su.galrivex.cargoes.hansolofranchise.model.transportations.TransportationsRepository
import su.galrivex.cargoes.hansolofranchise.model.user.UserLocalDataSource
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TransportationsType

class DashboardRepository(
    private val retrofitFactory: IRetrofitFactory,
    private val transportationsRepository: TransportationsRepository,
    private val userLocalDataSource: UserLocalDataSource,
) : IDashboardRepository {

    private val apiRequestExecutor = APIRequestExecutor()

    override suspend fun getSupportPhoneNumberFromLocalStore(): String? {
        return userLocalDataSource.getSupportPhoneNumber()
    }

    override suspend fun getDashboardTrips(): ExecutionResult<TripsResponse> {
        return apiRequestExecutor.readData {
            retrofitFactory.getApiGateway().getDashboardTrips()
        }
    }

    override suspend fun hasCompletedTrips(): ExecutionResult<Boolean> {
        // A single completed trip is enough to answer the question
        val result = apiRequestExecutor.readData {
            // Asks for archived trips only in the window from cursor 0 to 1.
            retrofitFactory.getApiGateway().getTrips(
                isArchived = true,
                cursorStart = 0,
                cursorEnd = 1
            )
        }
        // An Error is returned unchanged. The cast on the next line assumes any other result is a
        // Success.
        if (result is ExecutionResult.Error) return result
        // The trips list may be null. Both null and an empty list produce false.
        val trips = (result as ExecutionResult.Success<TripsResponse>).data.trips
        return ExecutionResult.Success(
            data = !trips.isNullOrEmpty()
        )
    }

    override suspend fun getDashboardTransportations(): ExecutionResult<TransportationItemsResponseDto> {
        return apiRequestExecutor.sendData {
            retrofitFactory.getApiGateway().getDashboardTransportations()
        }
    }

    override suspend fun hasCompletedTransportations(): ExecutionResult<Boolean> {
        // Delegates to TransportationsRepository for the COMPLETED type with an empty status list
        // and a small fixed page. Its errors propagate as-is.
        val result = transportationsRepository.getTransportations(
            transportationsType = TransportationsType.COMPLETED,
            transportationStatuses = listOf(),
            pagination = Pagination(1, 2)
        )
        if (result is ExecutionResult.Error) return result
        // The result is true as soon as the returned page holds at least one item.
        return ExecutionResult.Success(
            data = (result as ExecutionResult.Success<TransportationItemsResponseDto>).data.items.isNotEmpty()
        )
    }
}
