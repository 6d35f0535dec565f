/*
 * Declares the Retrofit calls for support requests: searching them, loading one with its comments,
 * creating requests and comments, reading the lists of types, statuses and contacts, and sending a
 * free message. Each call throws on a non-2xx reply and otherwise returns the converted body.
 */
package su.galrivex.cargoes.hansolofranchise.data.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import su.galrivex.cargoes.hansolofranchise.core.entities.support.SupportRequestComment
import su.galrivex.cargoes.hansolofranchise.core.entities.support.SupportRequestDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.support.SupportRequestStatus
import su.galrivex.cargoes.hansolofranchise.core.entities.support.SupportRequestType
import su.galrivex.cargoes.hansolofranchise.data.api.request.SupportMessageRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.support.CreateSupportRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.support.CreateSupportRequestCommentBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.support.GetSupportRequestsBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.support.ContactGroupResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.support.SupportRequestCommentsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.support.SupportRequestsResponse

interface SupportApiInterface {

    /**
     * Shares its path with createSupportRequestComment: GET reads the comment list, and POST adds
     * one and returns the created comment.
     */
    @GET("api/v1/support/requests/{id}/comments")
    suspend fun getSupportRequestComments(
        @Path("id") supportRequestId: String
    ): SupportRequestCommentsResponse

    @POST("api/v1/support/requests/{id}/comments")
    suspend fun createSupportRequestComment(
        @Path("id") supportRequestId: String,
        @Body getSupportRequestBody: CreateSupportRequestCommentBody
    ): SupportRequestComment

    /**
     * Search is a POST, so the GetSupportRequestsBody criteria go in the JSON body instead of the
     * query string.
     */
    @POST("api/v1/support/requests/search")
    suspend fun getSupportRequests(@Body getSupportRequestBody: GetSupportRequestsBody): SupportRequestsResponse

    @GET("api/v1/support/requests/types")
    suspend fun getSupportRequestTypes(): List<SupportRequestType>

    @GET("api/v1/support/requests/statuses")
    suspend fun getSupportRequestStatuses(): List<SupportRequestStatus>

    /**
     * The reply is converted straight into a String, not into a model.
     */
    @POST("api/v1/support/requests")
    suspend fun createSupportRequest(@Body noteId: CreateSupportRequestBody): String

    @GET("api/v1/support/requests/{id}")
    suspend fun getSupportRequestDetails(@Path("id") supportRequestId: String): SupportRequestDetails

    @GET("api/v1/support/contacts")
    suspend fun getSupportContacts(): List<ContactGroupResponse>

    /**
     * The trailing slash is part of the relative URL, so the request goes to ".../support/" and
     * not ".../support". The Unit return drops any body.
     */
    @POST("api/v1/support/")
    suspend fun sendMessage(@Body messageRequestBody: SupportMessageRequestBody)
}
