/*
 * Defines the data source beneath MapModel, with one suspending method per map operation and every
 * result wrapped in MultiserviceExecutionResult. Most signatures match MapModel exactly, so
 * MapModelProd can forward them unchanged. getPointsOfSale is the exception: it takes a single
 * PointsOfSaleRequest and returns the whole PointsOfSaleResponse, leaving it to MapModelProd to
 * build the request and extract the items.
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
import su.galrivex.cargoes.hansolofranchise.core.results.multiservice.MultiserviceExecutionResult

interface MapRepository {
    /**
     * Receives filters and both cursors in one request object; MapModelProd treats a null items
     * list in the response as empty, so an empty page needs no special error.
     */
    suspend fun getPointsOfSale(
        request: PointsOfSaleRequest,
    ): MultiserviceExecutionResult<PointsOfSaleResponse>

    suspend fun getPointOfSaleDetails(
        id: String,
    ): MultiserviceExecutionResult<PointOfSaleDetailsResponse>

    /**
     * Success carries Unit, so MapModelProd can return this result to callers unchanged.
     */
    suspend fun updatePointOfSaleSettings(
        id: String,
        body: PointOfSaleSettingsBody,
    ): MultiserviceExecutionResult<Unit>

    suspend fun getPointsOfSaleFilters(): MultiserviceExecutionResult<PointsOfSaleFiltersResponse>

    suspend fun searchAddress(
        request: SearchAddressRequest,
    ): MultiserviceExecutionResult<SearchAddressResponse>

    suspend fun getNotifyReferenceData(): MultiserviceExecutionResult<NotifyReferenceDataResponse>

    /**
     * The String result is returned to MapModel callers as is, so its contents are defined here.
     */
    suspend fun sendNotificationAboutSelectedPointToDrivers(
        id: String,
        body: NotificationToDriversBody,
    ): MultiserviceExecutionResult<String>

    suspend fun getServiceFilters(): MultiserviceExecutionResult<ServiceFiltersData>

    suspend fun getFuelFilters(): MultiserviceExecutionResult<FuelFiltersData>
}
