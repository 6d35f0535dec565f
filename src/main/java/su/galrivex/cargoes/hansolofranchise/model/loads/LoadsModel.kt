/*
 * Declares the load-request operations the rest of the app calls: a filtered listing, the filter
 * options, a lookup of matching requests by id, carrier contractors and the creation of requests.
 * Every result comes back wrapped in ExecutionResult.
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

interface LoadsModel {
    suspend fun loadRequests(body: LoadsFilterRequestBody): ExecutionResult<LoadsResponse>
    suspend fun getFilters(): ExecutionResult<LoadsFiltersResponse>
    /**
     * Looks up requests for the given ids in one call.
     */
    suspend fun getMatchesRequests(ids: List<String>): ExecutionResult<FoundRequestsResponse>
    suspend fun getCarrierContractors(): ExecutionResult<CarrierContractorsResponse>
    /**
     * Several request bodies are sent together and answered by one LoadsCreateResponse.
     */
    suspend fun createRequest(bodies: List<LoadsCreateRequestBody>): ExecutionResult<LoadsCreateResponse>
}
