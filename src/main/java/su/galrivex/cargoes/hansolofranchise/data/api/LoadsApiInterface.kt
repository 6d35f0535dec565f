/*
 * Declares Retrofit endpoints for load requests: filtered search, matches for given ids, available
 * filter options, batch creation and the carrier contractors list.
 */
package su.galrivex.cargoes.hansolofranchise.data.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import su.galrivex.cargoes.hansolofranchise.data.api.request.loads.LoadsCreateRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.loads.LoadsFilterRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.CarrierContractorsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.loads.FoundRequestsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.loads.LoadsCreateResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.loads.LoadsFiltersResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.loads.LoadsResponse

interface LoadsApiInterface {

	/**
	 * The search filter travels as a POST body, not as query parameters.
	 */
	@POST("api/v1/cargoes/loads/search")
	suspend fun loadRequests(
		@Body body: LoadsFilterRequestBody
	): LoadsResponse

	@GET("api/v1/cargoes/loads/matches")
	suspend fun getMatchesRequests(
		@Query("ids") ids: List<String>
	): FoundRequestsResponse

	@GET("api/v1/cargoes/loads/filters")
	suspend fun getFilters(): LoadsFiltersResponse

	/**
	 * The body is a JSON array, so several requests are created in one call and answered by a
	 * single LoadsCreateResponse.
	 */
	@POST("api/v1/cargoes/loads")
	suspend fun createRequest(
		@Body body: List<LoadsCreateRequestBody>
	):LoadsCreateResponse

	/**
	 * This is the only path in this interface under api/v1/clients rather than cargoes/loads.
	 */
	@GET("api/v1/clients/carrier-contractors")
	suspend fun getCarrierContractors(): CarrierContractorsResponse
}
