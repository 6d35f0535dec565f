/*
 * Declares the Retrofit calls for the user's own cargo transportations. They list and search them,
 * load details, history and payment conditions, and supply the lookup lists for filters. They also
 * reject transportations, confirm actions with a signing code, download insurance documents and
 * answer questions. Details arrive as TransportationRequestDetails, which the plain GET and both
 * verify endpoints return. Apart from the insurance download, every call throws on a non-2xx reply
 * and returns the converted body, or nothing for Unit.
 */
package su.galrivex.cargoes.hansolofranchise.data.api

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.OperationsRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.request.EditRequestDetailsResult
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RejectReason
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestPaymentConditions
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestVerification
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TransportationRequestDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TransportationRequestHistory
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.TransportationItemsResponseDto
import su.galrivex.cargoes.hansolofranchise.data.api.request.AnswerRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.RejectTransportationBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.RequestVerificationRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.TransportationsRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.TransportationsSearchRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.DriversForTransportationsFiltersResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.ManagersForTransportationsFiltersResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.SitesResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.TrucksForTransportationsFiltersResponse
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.GroupFilter

interface TransportationsApiInterface {

    /**
     * This is a POST so the TransportationsRequestBody model travels as the JSON body.
     * searchTransportationsByNumber returns the same response type, so both results can be handled
     * the same way.
     */
    @POST("api/v1/cargoes/own")
    suspend fun getTransportations(@Body transportationsRequestBody: TransportationsRequestBody): TransportationItemsResponseDto

    @POST("api/v1/cargoes/own/search-by-number")
    suspend fun searchTransportationsByNumber(@Body transportationsRequestBody: TransportationsSearchRequestBody): TransportationItemsResponseDto

    @GET("api/v1/cargoes/own/{id}")
    suspend fun getTransportationDetails(@Path("id") requestId: String): TransportationRequestDetails

    @GET("api/v1/cargoes/own/{id}/history")
    suspend fun getTransportationRequestHistory(@Path("id") requestId: String): TransportationRequestHistory

    /**
     * Posts the code for checking and returns the refreshed details. It pairs by path with
     * send-sign-code, which requestTransportationRequestVerificationCode calls.
     */
    @POST("api/v1/cargoes/own/{id}/verify-sign-code")
    suspend fun verifyTransportationRequestCode(
        @Path("id") requestId: String,
        @Body requestVerificationRequestBody: RequestVerificationRequestBody
    ): TransportationRequestDetails


    /**
     * The filter lookups from here on take no arguments. Loading and unloading sites share
     * SitesResponse and differ only by path.
     */
    @GET("api/v1/cargoes/own/group-filters")
    suspend fun getGroupFilters(): List<GroupFilter>

    @GET("api/v1/cargoes/own/managers")
    suspend fun getManagersForTransportationsFilters(): ManagersForTransportationsFiltersResponse

    @GET("api/v1/cargoes/own/drivers")
    suspend fun getDriversForTransportationsFilters(): DriversForTransportationsFiltersResponse

    @GET("api/v1/cargoes/own/trucks")
    suspend fun getTrucksForTransportationsFilters(): TrucksForTransportationsFiltersResponse

    @GET("api/v1/cargoes/own/loading-sites")
    suspend fun getLoadingSitesForTransportationsFilters(): SitesResponse

    @GET("api/v1/cargoes/own/unloading-sites")
    suspend fun getUnloadingSitesForTransportationsFilters(): SitesResponse

    /**
     * With a Unit return, the reply body is ignored and success means only that no exception was
     * thrown.
     */
    @POST("api/v1/cargoes/own/{id}/reject")
    suspend fun rejectTransportation(
        @Path("id") requestId: String,
        @Body rejectTransportationBody: RejectTransportationBody
    )

    /**
     * The path value is named wayBillId here, but it fills the same {id} slot that requestId fills
     * in the other calls.
     */
    @GET("api/v1/cargoes/own/{id}/reject-reasons")
    suspend fun getRejectReasons(@Path("id") wayBillId: String): List<RejectReason>

    @GET("api/v1/cargoes/own/{id}/insurance/download")
    @Streaming
    suspend fun downloadInsuranceDocument(
        @Path("id") id: String,
        @Query("PolicyNumber") policyNumber: String,
        @Query("Type") policyType: String
    ): Response<ResponseBody>

    @GET("api/v1/cargoes/own/{id}/payment-conditions")
    suspend fun getPaymentConditions(@Path("id") requestId: String): RequestPaymentConditions

    /**
     * This GET has a Unit return, so only the status matters and any body is dropped.
     */
    @GET("api/v1/cargoes/own/{id}/shipping-documents/facts/set-read")
    suspend fun setShippingDocumentsViewed(@Path("id") requestId: String)

    /**
     * Takes the OperationsRequest model and returns a RequestVerification, not details.
     */
    @POST("api/v1/cargoes/own/{id}/send-sign-code")
    suspend fun requestTransportationRequestVerificationCode(
        @Path("id") requestId: String,
        @Body operationsRequest: OperationsRequest
    ): RequestVerification

    /**
     * The edit flow sends the EditRequestDetailsResult itself when asking for a code. The code is
     * then checked at verify-edit-sign-code, which takes the same body type as the plain verify
     * call.
     */
    @POST("api/v1/cargoes/own/{id}/send-edit-sign-code")
    suspend fun requestTransportationRequestVerificationCodeForEdit(
        @Path("id") requestId: String,
        @Body requestDetailsResult: EditRequestDetailsResult
    ): RequestVerification

    @POST("api/v1/cargoes/own/{id}/verify-edit-sign-code")
    suspend fun verifyTransportationRequestCodeForEdit(
        @Path("id") requestId: String,
        @Body requestVerificationRequestBody: RequestVerificationRequestBody
    ): TransportationRequestDetails

    /**
     * Uses a separate questions path and a PUT, and its id is a question id, not a transportation
     * id. The reply is converted straight into a String.
     */
    @PUT("api/v1/questions/{id}/answers")
    suspend fun sendAnswer(
        @Path("id") questionId: String, @Body answerRequest: AnswerRequestBody
    ): String

}
