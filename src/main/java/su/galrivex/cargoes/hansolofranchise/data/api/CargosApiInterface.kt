/*
 * Declares the Retrofit endpoints for the cargo marketplace: search of available cargoes and
 * trades, site lookup and history, contracts and the trucks, trailers and drivers usable for a
 * cargo, payments and cost proposals, favorites, saved-search subscriptions, documents, visit
 * counts and the sign-code step for sending a cargo request. Each suspend method becomes an HTTP
 * call, and its declared return type decides how the body is decoded. Methods with no return type
 * discard the body, but a non-2xx status still throws. Several calls share request bodies, so
 * changing one body type changes every endpoint that sends it.
 */
package su.galrivex.cargoes.hansolofranchise.data.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import su.galrivex.cargoes.hansolofranchise.core.entities.Payments
import su.galrivex.cargoes.hansolofranchise.core.entities.ProposalCost
import su.galrivex.cargoes.hansolofranchise.core.entities.SitesHistory
import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerType
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.Cargo
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoDocument
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.PreviewPayments
import su.galrivex.cargoes.hansolofranchise.core.entities.request.PaymentInfoRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestVerification
import su.galrivex.cargoes.hansolofranchise.data.api.request.CargoRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.CargoRequestCatalogBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.CargoSubscriptionDetailsRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.CargosByNumberRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.CargosRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.CreateProposalCostRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.RequestVerificationRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.CargoSubscriptionsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.CargosSearchStatisticResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.ContractsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.FindCargosResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.GetCargoSubscriptionDetailsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.GetDriversForCargoContractResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.GetTrailersForCargoContractResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.GetTrucksForCargoContractResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.SitesResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.SortMethodsResponse
import su.galrivex.cargoes.hansolofranchise.ui.data.enums.SiteType

interface CargosApiInterface {

	/**
	 * getTrades and findCargos send the same CargosRequestBody and decode the same
	 * FindCargosResponse. Only the path differs, so a change to either type affects both.
	 */
	@POST("api/v1/cargoes/trades")
	suspend fun getTrades(
		@Body cargosRequestBody: CargosRequestBody
	): FindCargosResponse

	@POST("api/v1/cargoes/available")
	suspend fun findCargos(
		@Body cargosRequestBody: CargosRequestBody
	): FindCargosResponse

	//грузы по номеру в read cargo
	@POST("api/v1/cargoes/available/search-by-number")
	suspend fun searchCargosByNumber(
		@Body cargosByNumberRequestBody: CargosByNumberRequestBody
	): List<Cargo>

	//история локаций
	@GET("api/v1/cargoes/available/search/history")
	suspend fun getHistorySites(
		@Query("direction") siteType: SiteType?
	): List<SitesHistory>

	// локации
	@GET("api/v1/cargoes/available/search/sites")
	suspend fun getLoadingSites(
		@Query("query") seatsFilter: String?,
		@Query("from") from: Int = 1,
		@Query("to") to: Int = 16
	): SitesResponse

	/*
	*  props cargoId
	* */
	@GET("api/v1/cargoes/available/{id}/contracts")
	suspend fun getAvailableContractsForCargo(
		@Path("id") cargoId: String
	): ContractsResponse

	/**
	 * Trucks, trailers and drivers are all requested with one CargoRequestCatalogBody, and each is
	 * answered by its own response type.
	 */
	@POST("api/v1/cargoes/available/trucks")
	suspend fun getAvailableTrucksForCargoContract(
		@Body cargoRequestBody: CargoRequestCatalogBody
	): GetTrucksForCargoContractResponse

	@POST("api/v1/cargoes/available/trailers")
	suspend fun getAvailableTrailersForCargoContract(
		@Body cargoRequestBody: CargoRequestCatalogBody
	): GetTrailersForCargoContractResponse

	@POST("api/v1/cargoes/available/drivers")
	suspend fun getAvailableDriversForCargoContract(
		@Body cargoRequestBody: CargoRequestCatalogBody
	): GetDriversForCargoContractResponse

	/*
	*  props contractId - upper id
	* 	 fuelContractId - если запрос для топливной транзакции обязательно указавать топливный контрат
	* */
	@POST("api/v1/cargoes/available/{contractId}/contracts/{fuelContractId}/payments")
	suspend fun getContractPayments(
		@Path("contractId") contractId: String,
		@Path("fuelContractId") fuelContractId: String?,
		@Body paymentInfoRequest: PaymentInfoRequest
	): Payments

	/**
	 * POST creates a cost proposal from the body, and the GET below reads the stored one from the
	 * same path. Both decode a ProposalCost.
	 */
	@POST("api/v1/cargoes/available/{id}/cost-proposal")
	suspend fun createProposalCost(
		@Path("id") cargoId: String,
		@Body createProposalCostRequestBody: CreateProposalCostRequestBody
	): ProposalCost

	@GET("api/v1/cargoes/available/{id}/cost-proposal")
	suspend fun getProposalCost(
		@Path("id") cargoId: String,
	): ProposalCost

	//получить груз по id, для текущей и прошлых перевозок
	@GET("api/v1/cargoes/available/{id}")
	suspend fun getCargoDetails(
		@Path("id") cargoId: String,
	): CargoDetails

	/**
	 * Favorites decode into the same FindCargosResponse as search results.
	 */
	@GET("api/v1/cargoes/available/favorites")
	suspend fun getCargoesFavorites(): FindCargosResponse

	/**
	 * Removal is a DELETE on the favorites/{id} path, and addCargoToFavorites POSTs to that same
	 * path. Neither call decodes a body.
	 */
	@DELETE("api/v1/cargoes/available/favorites/{id}")
	suspend fun removeCargoFromFavorites(
		@Path("id") id: String
	)

	//изменение подписок
	@DELETE("api/v1/cargoes/subscriptions/{id}")
	suspend fun deleteCargoSubscription(
		@Path("id") cargoSubscriptionId: String
	)

	//изменение подписок
	@GET("api/v1/cargoes/subscriptions/{id}")
	suspend fun getCargoSubscriptionDetails(
		@Path("id") cargoSubscriptionId: String
	): GetCargoSubscriptionDetailsResponse

	//изменение подписок
	@PUT("api/v1/cargoes/subscriptions/{id}")
	suspend fun updateCargoSubscription(
		@Path("id") cargoSubscriptionId: String,
		@Body requestBody: CargoSubscriptionDetailsRequestBody
	)

	/**
	 * Returns all subscriptions in one response with no paging parameters.
	 */
	@GET("api/v1/cargoes/subscriptions")
	suspend fun getCargoSubscriptions(): CargoSubscriptionsResponse

	/**
	 * Creation posts the same CargoSubscriptionDetailsRequestBody that the PUT update sends, and
	 * the reply body comes back as a raw String.
	 */
	@POST("api/v1/cargoes/subscriptions")
	suspend fun createCargoSubscription(
		@Body body: CargoSubscriptionDetailsRequestBody
	): String

	//изменение списка избранного при нажатии на звезду
	@POST("api/v1/cargoes/available/favorites/{id}")
	suspend fun addCargoToFavorites(
		@Path("id") id: String
	)

	//получить тип прицепа для подписок
	@GET("api/v1/cargoes/resources/trailer-types")
	suspend fun getTrailerTypes():List<TrailerType>

	//получить данные попапа перед отправкой заявки
	@GET("api/v1/cargoes/available/{cargoId}/contracts/preview")
	suspend fun getPaymentsPreview(
		@Path("cargoId") id: String
	): PreviewPayments

	/**
	 * This is the only path here under api/v1/entrepreneur. The cargo id travels as the
	 * orderPlacementId query parameter.
	 */
	@GET("api/v1/entrepreneur/cargoes/shippingdocuments")
	suspend fun getDocumentsForCargo(
		@Query ("orderPlacementId") cargoId: String
	): List<CargoDocument>

	//Сортировкика фильтров
	@GET("api/v1/cargoes/available/search/sorting-options")
	suspend fun getCargosSortMethods(): SortMethodsResponse

	/**
	 * Posts the same filter body as findCargos to the empty-search-result statistics path.
	 */
	@POST("api/v1/cargoes/analytics/empty-search-result-statistics")
	suspend fun getCargosSearchStatistic(
		@Body cargosRequestBody: CargosRequestBody
	): CargosSearchStatisticResponse

	/**
	 * The visit count comes back as a bare JSON number decoded to Int. The POST below on the same
	 * path increments it and returns nothing.
	 */
	@GET("api/v1/cargoes/available/{id}/visits")
	suspend fun getCargoVisitsCount(
		@Path("id") cargoId: String
	): Int

	@POST("api/v1/cargoes/available/{id}/visits")
	suspend fun increaseCargoVisitsCount(
		@Path("id") cargoId: String
	)
	/**
	 * First step of the sign-code flow: it sends the request body for the placement in {id} and
	 * gets back a RequestVerification. verifyCargoRequestCode then posts a
	 * RequestVerificationRequestBody and completes only if the server answers with a 2xx status,
	 * because any other status throws.
	 */
	@POST("api/v1/cargoes/available/{id}/send-sign-code")
	suspend fun requestCargoRequestVerificationCode(
		@Path("id") placementId: String,
		@Body body: CargoRequestBody,
	):RequestVerification

	@POST("api/v1/cargoes/available/verify-sign-code")
	suspend fun verifyCargoRequestCode(
		@Body body: RequestVerificationRequestBody
	)
}
