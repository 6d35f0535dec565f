/*
 * Declares the data-source operations beneath the model, which take ready-made request bodies
 * instead of filters and pagination. Its four suspend methods mirror the model's one to one and
 * keep the same split between ExecutionResult and ReportsRequestExecutionResult.
 */
package su.galrivex.cargoes.hansolofranchise.model.reports

import su.galrivex.cargoes.hansolofranchise.core.entities.reports.FiltersResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.ReportsDashboard
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.ReportsRequestBody
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.ReportsResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.TransportRequestBody
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.TransportResponse
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.reports.ReportsRequestExecutionResult

interface IReportsRepository {

    suspend fun getAvailableReports(): ExecutionResult<ReportsResponse>

    /**
     * The id travels apart from the body, so, as ReportsModel builds it, the body carries only the
     * filters.
     */
    suspend fun getDashboardById(
        id: String,
        body: ReportsRequestBody
    ): ReportsRequestExecutionResult<ReportsDashboard>

    suspend fun getDashboardDefaultFilters(
        id: String
    ): ReportsRequestExecutionResult<FiltersResponse>

    suspend fun getResources(body: TransportRequestBody): ExecutionResult<TransportResponse>

}
