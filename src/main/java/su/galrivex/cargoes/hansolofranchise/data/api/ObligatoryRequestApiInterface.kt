package su.galrivex.cargoes.hansolofranchise.data.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import su.galrivex.cargoes.hansolofranchise.core.entities.Payments
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.request.PaymentInfoRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestVerification
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.TransportationItemsResponseDto
import su.galrivex.cargoes.hansolofranchise.data.api.request.CargoRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.ObligatoryRequestsRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.RequestVerificationRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.ContractsResponse

/**
 * Endpoints for obligatory requests, all under api/v1/cargoes/obligatory. Signing is two calls.
 * send-sign-code takes the request id and a body, and returns RequestVerification.
 * verify-sign-code has no id in the path, so the verification body alone must identify the
 * request. The list is fetched by POST to the collection path so that filters and offset travel in
 * the body. The payments call puts contractId in the segment where the other calls put the request
 * id.
 */
interface ObligatoryRequestApiInterface {
    /**
     * Get obligatory details.
     * @param [requestId] id of the obligatory request.
     * @return [CargoDetails].
     */
    @GET("api/v1/cargoes/obligatory/{id}")
    suspend fun getObligatoryCargoDetails(@Path("id") requestId: String): CargoDetails

    /**
     * Get obligatory contracts.
     * @param [requestId] id of the obligatory request.
     * @return [ContractsResponse].
     */
    @GET("api/v1/cargoes/obligatory/{id}/contracts")
    suspend fun getObligatoryCargoContracts(@Path("id") requestId: String): ContractsResponse

    /**
     * Get payment data for contract.
     * @param [contractId] id of the contract.
     * @param [fuelContractId] id of the fuel contract.
     * @param [body] payment info request.
     * @return [Payments].
     */
    @POST("api/v1/cargoes/obligatory/{contractId}/contracts/{fuelContractId}/payments")
    suspend fun getObligatoryContractPayments(
        @Path("contractId") contractId: String,
        @Path("fuelContractId") fuelContractId: String,
        @Body body: PaymentInfoRequest
    ): Payments

    /**
     * Reject obligatory request.
     * @param [requestId] id of the obligatory request.
     */
    @POST("api/v1/cargoes/obligatory/{id}/reject")
    suspend fun rejectObligatoryCargo(@Path("id") requestId: String)

    /**
     * Request verification code for obligatory request.
     * @param [requestId] id of the obligatory request.
     * @param [body] with recaptcha token.
     * @return [RequestVerification]
     */
    @POST("api/v1/cargoes/obligatory/{id}/send-sign-code")
    suspend fun requestObligatoryCargoVerificationCode(
        @Path("id") requestId: String,
        @Body body: CargoRequestBody
    ): RequestVerification

    /**
     * Verify code for obligatory request.
     * @param [body] with verification data.
     */
    @POST("api/v1/cargoes/obligatory/verify-sign-code")
    suspend fun verifyObligatoryCargoCode(@Body body: RequestVerificationRequestBody)

    /**
     * Get requests details.
     * @param [body] with search filters and offset conditions.
     * @return [TransportationItemsResponseDto]
     */
    @POST("api/v1/cargoes/obligatory")
    suspend fun getObligatoryRequests(@Body body: ObligatoryRequestsRequestBody): TransportationItemsResponseDto
}
