/*
 * Declares the suspend operations callers use to fetch the list of available reports, one
 * dashboard under chosen filters, a dashboard's default filters, and a page of transport
 * resources. Dashboard-specific calls return ReportsRequestExecutionResult while the list and
 * resources calls return ExecutionResult, so callers handle two result types.
 */
package su.galrivex.cargoes.hansolofranchise.model.reports

import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.FiltersResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.ReportsDashboard
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.ReportsFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.ReportsResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.TransportFilter
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.TransportResponse
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.reports.ReportsRequestExecutionResult

interface IReportsModel {
    suspend fun getAvailableReports(): ExecutionResult<ReportsResponse>
    /**
     * Filters arrive as a domain object, and the implementation wraps them into the request body,
     * so callers never build that body themselves.
     */
    suspend fun getDashboardById(
        id: String,
        filters: ReportsFilters
    ): ReportsRequestExecutionResult<ReportsDashboard>

    suspend fun getDashboardDefaultFilters(
        id: String
    ): ReportsRequestExecutionResult<FiltersResponse>

    suspend fun getResources(
        transportFilter: TransportFilter,
        pagination: Pagination
    ): ExecutionResult<TransportResponse>
}
