/*
 * Serves map data (points of sale, their details and settings, filter lists, address search and
 * notification reference data) by forwarding each request to the API gateway supplied by the
 * injected Retrofit factory. Every call is wrapped in one shared APIMultiserviceExecutor, so
 * callers receive a MultiserviceExecutionResult instead of the raw gateway response. Each method
 * is a single suspend call, and the methods share no state of their own besides the executor.
 */
package su.galrivex.cargoes.hansolofranchise.model.map

import su.galrivex.cargoes.hansolofranchise.core.entities.map.FuelFiltersData
import su.galrivex.cargoes.hansolofranchise.core.entities.map.NotificationToDriversBody
import su.galrivex.cargoes.hansolofranchise.core.entities.map.NotifyReferenceDataResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.map.PointOfSaleDetailsResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.map.PointOfSaleSettingsBody
import su.galrivex.cargoes.hansolofranchise.core.entities.map.PointsOfSaleFiltersResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.map.PointsOfSaleRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.map.PointsOfSaleResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.map.SearchAddressRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.map.SearchAddressResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.map.ServiceFiltersData
import su.galrivex.cargoes.hansolofranchise.core.network.executors.multiservice.APIMultiserviceExecutor
import su.galrivex.cargoes.hansolofranchise.core.results.multiservice.MultiserviceExecutionResult
import su.galrivex.cargoes.hansolofranchise.di.IRetrofitFactory

/**
 * The gateway is read from retrofitFactory inside each lambda, so the call uses whichever
 * apiGateway the factory exposes when the executor runs the block, not one fixed at construction.
 */
class MapRepositoryProd(private val retrofitFactory: IRetrofitFactory) : MapRepository {

    /**
     * Created here instead of being injected, so one executor instance serves all nine calls of
     * this repository.
     */
    private val apiRequestExecutor = APIMultiserviceExecutor()

    override suspend fun getPointsOfSale(request: PointsOfSaleRequest): MultiserviceExecutionResult<PointsOfSaleResponse> {
        return apiRequestExecutor.readData { retrofitFactory.apiGateway.getPointsOfSale(request) }
    }

    override suspend fun getPointOfSaleDetails(id: String): MultiserviceExecutionResult<PointOfSaleDetailsResponse> {
        return apiRequestExecutor.readData { retrofitFactory.apiGateway.getPointOfSaleDetails(id) }
    }

    /**
     * The result type is Unit, so there is no response data to read back after the settings
     * update.
     */
    override suspend fun updatePointOfSaleSettings(id: String, body: PointOfSaleSettingsBody): MultiserviceExecutionResult<Unit> {
        return apiRequestExecutor.readData { retrofitFactory.apiGateway.updatePointOfSaleSettings(id, body) }
    }

    override suspend fun getPointsOfSaleFilters(): MultiserviceExecutionResult<PointsOfSaleFiltersResponse> {
        return apiRequestExecutor.readData { retrofitFactory.apiGateway.getPointsOfSaleFilters() }
    }

    override suspend fun searchAddress(request: SearchAddressRequest): MultiserviceExecutionResult<SearchAddressResponse> {
        return apiRequestExecutor.readData { retrofitFactory.apiGateway.searchAddress(request) }
    }

    override suspend fun getNotifyReferenceData(): MultiserviceExecutionResult<NotifyReferenceDataResponse> {
        return apiRequestExecutor.readData { retrofitFactory.apiGateway.getNotifyReferenceData() }
    }

    /**
     * This is the only call routed through sendData instead of readData, and its result holds a
     * String instead of a parsed response object.
     */
    override suspend fun sendNotificationAboutSelectedPointToDrivers(id: String, body: NotificationToDriversBody): MultiserviceExecutionResult<String> {
        return apiRequestExecutor.sendData { retrofitFactory.apiGateway.sendNotificationAboutSelectedPointToDrivers(id, body) }
    }

    /**
     * Service filters and fuel filters come from separate gateway calls, and each yields its own
     * data type.
     */
    override suspend fun getServiceFilters(): MultiserviceExecutionResult<ServiceFiltersData> {
        return apiRequestExecutor.readData { retrofitFactory.apiGateway.getServiceFilters() }
    }

    override suspend fun getFuelFilters(): MultiserviceExecutionResult<FuelFiltersData> {
        return apiRequestExecutor.readData { retrofitFactory.apiGateway.getFuelFilters() }
    }
}
