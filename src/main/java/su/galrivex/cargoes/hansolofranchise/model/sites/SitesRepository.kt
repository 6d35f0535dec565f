/*
 * Fetches site lists from the API gateway held by the injected retrofit factory, running each call
 * through a request executor that this repository creates and owns. Each public method returns an
 * Error result unchanged; any other result is cast to Success and its payload is wrapped again in
 * a fresh Success.
 */
package su.galrivex.cargoes.hansolofranchise.model.sites

import su.galrivex.cargoes.hansolofranchise.core.entities.Site
import su.galrivex.cargoes.hansolofranchise.core.entities.SitesHistory
import su.galrivex.cargoes.hansolofranchise.core.network.executors.APIRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.response.SitesResponse
import su.galrivex.cargoes.hansolofranchise.di.IRetrofitFactory
import su.galrivex.cargoes.hansolofranchise.ui.data.enums.SiteType

class SitesRepository(
    private val retrofitFactory: IRetrofitFactory
) : ISitesRepository {

    private val apiRequestExecutor = APIRequestExecutor()

    override suspend fun getLoadingSites(query: String): ExecutionResult<List<Site>> {
        val result = apiRequestExecutor.readData {
            retrofitFactory.apiGateway.getLoadingSites(query)
        }
        // The executor's Error is passed up as is, so callers see the original failure without any
        // change.
        if (result is ExecutionResult.Error) {
            return result
        }
        // Only the response's sites list reaches the caller, taken out through getSites.
        return ExecutionResult.Success(getSites(result as ExecutionResult.Success<SitesResponse>))
    }

    override suspend fun getHistorySites(siteType: SiteType): ExecutionResult<List<SitesHistory>> {
        val result = apiRequestExecutor.readData {
            retrofitFactory.apiGateway.getHistorySites(siteType)
        }
        if (result is ExecutionResult.Error) {
            return result
        }
        // The history endpoint already yields a list, so its payload is wrapped again without
        // change.
        return ExecutionResult.Success((result as ExecutionResult.Success<List<SitesHistory>>).data)
    }

    private fun getSites(success: ExecutionResult.Success<SitesResponse>) = success.data.sites
}
