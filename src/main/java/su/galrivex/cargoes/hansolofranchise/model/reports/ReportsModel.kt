/*
 * Implements the model by handing every call to an injected repository and turning domain
 * arguments into request bodies on the way. Two methods pass straight through. getDashboardById
 * wraps the filters in a ReportsRequestBody, and getResources turns a filter plus pagination
 * cursors into a TransportRequestBody. The class holds no state beyond the repository reference,
 * so calls need no particular order.
 */
package su.galrivex.cargoes.hansolofranchise.model.reports

import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.FiltersResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.ReportsDashboard
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.ReportsFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.ReportsRequestBody
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.ReportsResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.TransportFilter
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.TransportRequestBody
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.TransportResponse
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.reports.ReportsRequestExecutionResult

/**
 * Internal, so code outside the module reaches it only through IReportsModel.
 */
internal class ReportsModel(
    private val repository: IReportsRepository
): IReportsModel {

    override suspend fun getAvailableReports(): ExecutionResult<ReportsResponse> =
        repository.getAvailableReports()

    override suspend fun getDashboardById(
        id: String,
        filters: ReportsFilters
    ): ReportsRequestExecutionResult<ReportsDashboard> =
        repository.getDashboardById(
            id = id,
            body = ReportsRequestBody(
                filters
            )
        )

    override suspend fun getDashboardDefaultFilters(
        id: String
    ): ReportsRequestExecutionResult<FiltersResponse> =
        repository.getDashboardDefaultFilters(id)

    override suspend fun getResources(
        transportFilter: TransportFilter,
        pagination: Pagination
    ): ExecutionResult<TransportResponse> {

        // Pagination's cursorStart and cursorEnd become from and to, and the filter is passed
        // unchanged. For example, cursors 20 and 40 send from=20 and to=40.
        val body = TransportRequestBody(
            filters = transportFilter,
            from = pagination.cursorStart,
            to = pagination.cursorEnd,
        )

        return repository.getResources(body)
    }

}
