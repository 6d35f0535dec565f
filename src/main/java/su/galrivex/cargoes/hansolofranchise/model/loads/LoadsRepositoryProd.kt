/*
 * Backs LoadsRepository with network calls. Each method builds a lambda that calls the matching
 * apiGateway endpoint and hands it to an APIRequestExecutor, which runs it and yields the
 * ExecutionResult. Reads go through readData, and the one write, createRequest, goes through
 * sendData.
 */
package su.galrivex.cargoes.hansolofranchise.model.loads

import su.galrivex.cargoes.hansolofranchise.core.network.executors.APIRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.loads.LoadsCreateRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.loads.LoadsFilterRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.CarrierContractorsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.loads.FoundRequestsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.loads.LoadsCreateResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.loads.LoadsFiltersResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.loads.LoadsResponse
import su.galrivex.cargoes.hansolofranchise.di.IRetrofitFactory

class LoadsRepositoryProd(private val retrofitFactory: IRetrofitFactory): LoadsRepository {
    /**
     * One executor is made per repository instance, created here rather than injected, and all
     * five methods share it.
     */
    private val apiRequestExecutor = APIRequestExecutor()
    override suspend fun loadRequests(body: LoadsFilterRequestBody): ExecutionResult<LoadsResponse> {
        // apiGateway is read inside the lambda, so each call uses whatever gateway the factory
        // holds when the executor runs it.
        return apiRequestExecutor.readData { retrofitFactory.apiGateway.loadRequests(body) }
    }

    override suspend fun getFilters(): ExecutionResult<LoadsFiltersResponse> {
        return apiRequestExecutor.readData { retrofitFactory.apiGateway.getFilters() }
    }

    override suspend fun getMatchesRequests(ids: List<String>): ExecutionResult<FoundRequestsResponse> {
        return apiRequestExecutor.readData { retrofitFactory.apiGateway.getMatchesRequests(ids) }
    }

    override suspend fun getCarrierContractors(): ExecutionResult<CarrierContractorsResponse> {
        return apiRequestExecutor.readData { retrofitFactory.apiGateway.getCarrierContractors() }
    }

    override suspend fun createRequest(bodies: List<LoadsCreateRequestBody>): ExecutionResult<LoadsCreateResponse> {
        // All bodies are posted in one request, and the executor's sendData path wraps the
        // response.
        return apiRequestExecutor.sendData { retrofitFactory.apiGateway.createRequest(bodies) }
    }

}
