/*
 * Fetches report data through the Retrofit-built apiGateway by passing each gateway call as a
 * lambda to readData on one of two executors. The report list and transport resources go through
 * APIRequestExecutor and yield ExecutionResult. The dashboard and default-filter calls go through
 * ReportsRequestExecutor and yield ReportsRequestExecutionResult. Each executor is created once
 * per repository and reused for every call.
 */
package su.galrivex.cargoes.hansolofranchise.model.reports

import su.galrivex.cargoes.hansolofranchise.core.entities.reports.FiltersResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.ReportsDashboard
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.ReportsRequestBody
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.ReportsResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.TransportRequestBody
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.TransportResponse
import su.galrivex.cargoes.hansolofranchise.core.network.executors.APIRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.network.executors.reports.ReportsRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.reports.ReportsRequestExecutionResult
import su.galrivex.cargoes.hansolofranchise.di.IRetrofitFactory

internal class ReportsRepository(private val retrofitFactory: IRetrofitFactory): IReportsRepository {

    /**
     * Serves the calls whose result type is ExecutionResult, so moving a method to the other
     * executor changes the type its callers receive.
     */
    private val apiRequestExecutor: APIRequestExecutor = APIRequestExecutor()
    private val reportRequestExecutor = ReportsRequestExecutor()

    override suspend fun getAvailableReports(): ExecutionResult<ReportsResponse> =
        apiRequestExecutor.readData {
            retrofitFactory.apiGateway.getAvailableReports()
        }

    /**
     * The request is passed as a lambda, so it is made only when the executor invokes it inside
     * readData.
     */
    override suspend fun getDashboardById(
        id: String,
        body: ReportsRequestBody
    ): ReportsRequestExecutionResult<ReportsDashboard> =
        reportRequestExecutor.readData {
            retrofitFactory.apiGateway.getDashboardById(
                id = id,
                body = body
            )
        }

    override suspend fun getDashboardDefaultFilters(
        id: String
    ): ReportsRequestExecutionResult<FiltersResponse> =
        reportRequestExecutor.readData {
            retrofitFactory.apiGateway.getDashboardDefaultFilters(id)
        }

    override suspend fun getResources(
        body: TransportRequestBody
    ): ExecutionResult<TransportResponse> =
        apiRequestExecutor.readData {
            retrofitFactory.apiGateway.getResources(body)
        }
}
