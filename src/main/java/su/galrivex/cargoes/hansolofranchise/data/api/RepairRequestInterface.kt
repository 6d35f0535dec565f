/*
 * Declares the Retrofit endpoints for repair requests: creating one, searching, loading details,
 * statuses and comments, posting a comment and cancelling. Creation and search go through POST
 * bodies, while the per-request calls take the request id as the {id} path segment. Each suspend
 * call throws on a non-2xx response.
 */
package su.galrivex.cargoes.hansolofranchise.data.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

import su.galrivex.cargoes.hansolofranchise.core.entities.repair_request.RepairRequestComment
import su.galrivex.cargoes.hansolofranchise.core.entities.repair_request.RepairRequestDetails
import su.galrivex.cargoes.hansolofranchise.data.api.request.repair_request.CancellationReasonRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.repair_request.CreateRepairRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.repair_request.GetRepairRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.repair_request.SendCommentRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.repair_request.CommentsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.repair_request.RepairRequestsResponse
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.GroupFilter

interface RepairRequestInterface {
    @POST("api/v1/repair-requests")
    suspend fun createRepairRequest(
        @Body requestBody: CreateRepairRequestBody
    ): String

    @POST("api/v1/repair-requests/{id}/comments")
    suspend fun sendRepairRequestComment(
        @Path("id") requestId: String,
        @Body comment: SendCommentRequestBody
    ): RepairRequestComment

    /**
     * Statuses come back as GroupFilter items from the ui layer rather than a dedicated DTO.
     */
    @GET("api/v1/repair-requests/statuses")
    suspend fun getRepairRequestStatuses(): List<GroupFilter>

    /**
     * Search criteria travel in the POST body rather than as query parameters.
     */
    @POST("api/v1/repair-requests/search")
    suspend fun getRepairRequests(
        @Body body: GetRepairRequestBody
    ): RepairRequestsResponse

    @GET("api/v1/repair-requests/{id}/comments")
    suspend fun getRepairRequestComments(@Path("id") id: String): CommentsResponse

    @GET("api/v1/repair-requests/{id}")
    suspend fun getRepairRequestDetails(@Path("id") id: String): RepairRequestDetails

    /**
     * Sends a PUT, carrying a cancellation reason, to the same URL that getRepairRequestDetails
     * reads; the reply body comes back as a String.
     */
    @PUT("api/v1/repair-requests/{id}")
    suspend fun deleteRepairRequest(
        @Path("id") id: String, @Body cancellationReason: CancellationReasonRequestBody
    ): String
}
