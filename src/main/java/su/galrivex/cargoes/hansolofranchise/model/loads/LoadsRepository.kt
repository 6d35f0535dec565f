/*
 * Data-source side of load requests. It mirrors LoadsModel method for method, so the model can
 * pass each call through. Implementations fetch or send the data and wrap the outcome in
 * ExecutionResult.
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

interface LoadsRepository {
    /**
     * Receives the filter body that selects which requests are listed.
     */
    suspend fun loadRequests(body: LoadsFilterRequestBody): ExecutionResult<LoadsResponse>
    suspend fun getFilters(): ExecutionResult<LoadsFiltersResponse>
    suspend fun getMatchesRequests(ids: List<String>): ExecutionResult<FoundRequestsResponse>
    suspend fun getCarrierContractors(): ExecutionResult<CarrierContractorsResponse>
    /**
     * Takes a batch of bodies, and the single response covers the whole batch.
     */
    suspend fun createRequest(bodies: List<LoadsCreateRequestBody>): ExecutionResult<LoadsCreateResponse>
}
