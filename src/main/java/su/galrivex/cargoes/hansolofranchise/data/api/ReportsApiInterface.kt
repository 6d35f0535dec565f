/*
 * Declares the Retrofit calls for reports dashboards: listing the available ones, loading one by
 * id, reading its default filters and fetching transport resources. Loading a dashboard and
 * fetching resources are POSTs, so their request models travel as the JSON body.
 */
package su.galrivex.cargoes.hansolofranchise.data.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import su.galrivex.cargoes.hansolofranchise.core.entities.reports.FiltersResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.ReportsDashboard
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.ReportsRequestBody
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.ReportsResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.TransportRequestBody
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.TransportResponse

interface ReportsApiInterface {

    @GET("api/v1/reports/dashboards")
    suspend fun getAvailableReports(): ReportsResponse

    @POST("api/v1/reports/dashboards/{id}")
    suspend fun getDashboardById(@Path("id") id: String, @Body body: ReportsRequestBody): ReportsDashboard

    /**
     * Reads the filters for the same dashboard id that getDashboardById takes.
     */
    @GET("api/v1/reports/dashboards/{id}/filters")
    suspend fun getDashboardDefaultFilters(@Path("id") id: String): FiltersResponse

    @POST("api/v1/reports/dashboards/resources")
    suspend fun getResources(@Body body: TransportRequestBody): TransportResponse
}
