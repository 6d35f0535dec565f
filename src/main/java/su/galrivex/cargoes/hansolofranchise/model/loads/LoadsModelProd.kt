/*
 * Implements LoadsModel by forwarding each call, with its arguments unchanged, to a
 * LoadsRepository passed in at construction. No state is kept and nothing is cached or
 * transformed, so callers receive the repository's ExecutionResult as is, whether it holds a
 * success or a failure.
 */
package su.galrivex.cargoes.hansolofranchise.model.loads

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.loads.LoadsCreateRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.loads.LoadsFilterRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.CarrierContractorsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.loads.FoundRequestsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.loads.LoadsCreateResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.loads.LoadsFiltersResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.loads.LoadsResponse

/**
 * The repository is the only dependency, so swapping its implementation changes where the data
 * comes from without touching this class.
 */
class LoadsModelProd(private val repository: LoadsRepository): LoadsModel {
    override suspend fun loadRequests(body: LoadsFilterRequestBody): ExecutionResult<LoadsResponse> {
        return repository.loadRequests(body)
    }

    override suspend fun getFilters(): ExecutionResult<LoadsFiltersResponse> {
        return repository.getFilters()
    }

    override suspend fun getMatchesRequests(ids: List<String>): ExecutionResult<FoundRequestsResponse> {
        return repository.getMatchesRequests(ids)
    }

    override suspend fun getCarrierContractors(): ExecutionResult<CarrierContractorsResponse> {
        return repository.getCarrierContractors()
    }

    /**
     * The list goes to the repository as one call, not one call per body.
     */
    override suspend fun createRequest(bodies: List<LoadsCreateRequestBody>): ExecutionResult<LoadsCreateResponse> {
        return repository.createRequest(bodies)
    }
}
