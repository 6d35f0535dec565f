/*
 * Declares the suspending operations of the map feature. It lists points of sale by filters and
 * page cursors, reads one point's details and updates its settings, loads filter and reference
 * data, searches addresses, and sends a notification to drivers about a chosen point. Every
 * operation returns a MultiserviceExecutionResult, so callers branch on its Success or Error
 * variant. MapModelProd implements it by delegating to MapRepository.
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
import su.galrivex.cargoes.hansolofranchise.core.entities.map.SearchAddressRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.map.SearchAddressResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.map.ServiceFiltersData
import su.galrivex.cargoes.hansolofranchise.core.results.multiservice.MultiserviceExecutionResult

interface MapModel {
    /**
     * Returns only the list of points, not the response wrapper; in MapModelProd a response
     * without items comes back as an empty list, not an error.
     */
    suspend fun getPointsOfSale(
        filters: PointsOfSaleFilterRequest,
        pagination: Pagination,
    ): MultiserviceExecutionResult<List<PointOfSaleOnMap>>

    suspend fun getPointOfSaleDetails(
        id: String,
    ): MultiserviceExecutionResult<PointOfSaleDetailsResponse>

    /**
     * On success the result carries Unit, so only the variant tells the caller whether the update
     * went through.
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
     * The String carried on success is passed up from MapRepository unchanged.
     */
    suspend fun sendNotificationAboutSelectedPointToDrivers(
        id: String,
        body: NotificationToDriversBody,
    ): MultiserviceExecutionResult<String>

    suspend fun getServiceFilters(): MultiserviceExecutionResult<ServiceFiltersData>

    suspend fun getFuelFilters(): MultiserviceExecutionResult<FuelFiltersData>
}
