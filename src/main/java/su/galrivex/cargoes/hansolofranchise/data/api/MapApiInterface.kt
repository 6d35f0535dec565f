package su.galrivex.cargoes.hansolofranchise.data.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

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

interface MapApiInterface {
    /**
     * Search address by string.
     * @return [SearchAddressResponse].
     */
    @POST("api/v1/geocode/search-address")
    suspend fun searchAddress(@Body request: SearchAddressRequest): SearchAddressResponse

    /**
     * Get points of sale filters.
     * @return [PointsOfSaleFiltersResponse].
     */
    @GET("api/v1/multiservice/points-of-sale/*/filters")
    suspend fun getPointsOfSaleFilters(): PointsOfSaleFiltersResponse

    /**
     * get fuel stations filters data.
     * @return [FuelFiltersData].
     */
    @GET("api/v1/multiservice/points-of-sale/*/fuel-stations/filters-data")
    suspend fun getFuelFilters(): FuelFiltersData

    /**
     * Uses the same literal wildcard prefix as getFuelFilters, but the ce segment returns service
     * filter data instead of fuel data.
     */
    @GET("api/v1/multiservice/points-of-sale/*/ce/filters-data")
    suspend fun getServiceFilters(): ServiceFiltersData

    /**
     * Get points of sale list.
     * @param [request] data for search request.
     * @return [PointsOfSaleResponse].
     */
    @POST("api/v1/multiservice/points-of-sale")
    suspend fun getPointsOfSale(@Body request: PointsOfSaleRequest): PointsOfSaleResponse

    /**
     * get points of sale details.
     * @param [id] of the point.
     * @return [PointOfSaleDetailsResponse].
     */
    @GET("api/v1/multiservice/points-of-sale/{id}")
    suspend fun getPointOfSaleDetails(@Path("id") id: String): PointOfSaleDetailsResponse

    /**
     * Shares the details URL and differs only by the PATCH method. The suspend function returns
     * Unit, so any reply body is discarded and the caller sees only success or an exception.
     */
    @PATCH("api/v1/multiservice/points-of-sale/{id}")
    suspend fun updatePointOfSaleSettings(
        @Path("id") id: String,
        @Body body: PointOfSaleSettingsBody
    )

    @GET("api/v1/multiservice/points-of-sale/*/notify/reference-data")
    suspend fun getNotifyReferenceData(): NotifyReferenceDataResponse

    /**
     * Posts to the chosen point's id with the notification body; the reply body is returned as a
     * String.
     */
    @POST("api/v1/multiservice/points-of-sale/{id}/notify")
    suspend fun sendNotificationAboutSelectedPointToDrivers(
        @Path("id") id: String,
        @Body body: NotificationToDriversBody
    ): String
}
