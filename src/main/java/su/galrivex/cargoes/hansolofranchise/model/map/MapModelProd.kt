/*
 * Implements MapModel on top of an injected MapRepository and holds no other state. Only
 * getPointsOfSale does work of its own: it packs the filters and the two pagination cursors into a
 * PointsOfSaleRequest, then unwraps the response's item list. Every other method returns the
 * repository's result unchanged, including errors, so any mapping or validation for those calls
 * has to live in the repository or above.
 */
package su.galrivex.cargoes.hansolofranchise.model.map

import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.map.FuelFiltersData
import su.galrivex.cargoes.hansolofranchise.core.entities.map.NotificationToDriversBody
import su.galrivex.cargoes.hansolofranchise.core.entities.map.NotifyReferenceDataResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.map.PointOfSaleDetailsResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.map.PointOfSaleOnMap
import su.galrivex.cargoes.hansolofranchise.core.entities.map.PointOfSaleSettingsBody
import su.galrivex.cargoes.hansolofranchise.core.entities.map.PointsOfSaleFilterRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.map.PointsOfSaleFiltersResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.map.PointsOfSaleRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.map.SearchAddressRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.map.SearchAddressResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.map.ServiceFiltersData
import su.galrivex.cargoes.hansolofranchise.core.results.multiservice.MultiserviceExecutionResult

class MapModelProd(
    private val repository: MapRepository,
) : MapModel {

    /**
     * Only cursorStart and cursorEnd are read from pagination, so any other field on it has no
     * effect here.
     */
    override suspend fun getPointsOfSale(
        filters: PointsOfSaleFilterRequest,
        pagination: Pagination,
    ): MultiserviceExecutionResult<List<PointOfSaleOnMap>> {
        // The when must be exhaustive because it is used as an expression, so adding a subtype to
        // MultiserviceExecutionResult will stop this compiling until it is handled. An Error is
        // returned as the same object; a Success is rebuilt around its items. For example, a
        // response whose items is null yields Success(emptyList()), and one with three items
        // yields Success with those three.
        return when (val result = repository.getPointsOfSale(
            PointsOfSaleRequest(
                filters,
                pagination.cursorStart,
                pagination.cursorEnd,
            )
        )) {
            is MultiserviceExecutionResult.Error -> result
            is MultiserviceExecutionResult.Success -> MultiserviceExecutionResult.Success(
                result.data.items.orEmpty(),
            )
        }
    }

    /**
     * A direct pass-through, so the repository's Error or Success reaches the caller as is.
     */
    override suspend fun getPointOfSaleDetails(
        id: String
    ): MultiserviceExecutionResult<PointOfSaleDetailsResponse> = repository.getPointOfSaleDetails(id)

    override suspend fun updatePointOfSaleSettings(
        id: String,
        body: PointOfSaleSettingsBody
    ): MultiserviceExecutionResult<Unit> = repository.updatePointOfSaleSettings(id, body)

    override suspend fun getPointsOfSaleFilters(): MultiserviceExecutionResult<PointsOfSaleFiltersResponse> =
        repository.getPointsOfSaleFilters()

    override suspend fun searchAddress(
        request: SearchAddressRequest,
    ): MultiserviceExecutionResult<SearchAddressResponse> = repository.searchAddress(request)

    override suspend fun getNotifyReferenceData(): MultiserviceExecutionResult<NotifyReferenceDataResponse> =
        repository.getNotifyReferenceData()

    /**
     * Forwards the id and body untouched; nothing here checks that the id names a point returned
     * earlier by getPointsOfSale.
     */
    override suspend fun sendNotificationAboutSelectedPointToDrivers(
        id: String,
        body: NotificationToDriversBody
    ): MultiserviceExecutionResult<String> =
        repository.sendNotificationAboutSelectedPointToDrivers(id, body)

    /**
     * Like getFuelFilters below, this takes no arguments and just returns the repository's result.
     */
    override suspend fun getServiceFilters(): MultiserviceExecutionResult<ServiceFiltersData> =
        repository.getServiceFilters()

    override suspend fun getFuelFilters(): MultiserviceExecutionResult<FuelFiltersData> =
        repository.getFuelFilters()
}
