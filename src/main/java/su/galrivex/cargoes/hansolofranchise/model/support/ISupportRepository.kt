/*
 * Declares the suspending data-access contract for support features: grouped contacts, a support
 * phone number, free-form messages, and support requests with their comments, statuses, types and
 * details. Callers hand over ready-built API request bodies plus request ids. Most results come
 * back wrapped in ExecutionResult, and several carry raw API response types instead of core
 * entities. SupportModelProd packs its plain-value arguments into these bodies and forwards every
 * call here.
 */
package su.galrivex.cargoes.hansolofranchise.model.support

import su.galrivex.cargoes.hansolofranchise.core.entities.support.SupportRequestComment
import su.galrivex.cargoes.hansolofranchise.core.entities.support.SupportRequestDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.support.SupportRequestStatus
import su.galrivex.cargoes.hansolofranchise.core.entities.support.SupportRequestType
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.dto.support.SupportGroupedContact
import su.galrivex.cargoes.hansolofranchise.data.api.request.support.CreateSupportRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.support.CreateSupportRequestCommentBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.support.GetSupportRequestsBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.support.SupportRequestCommentsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.support.SupportRequestsResponse

interface ISupportRepository {
    /**
     * SupportGroupedContact is the type that SupportMapper's mapToContactGroupDto builds from a
     * ContactGroupResponse, with empty strings and lists in place of nulls.
     */
    suspend fun getContacts(): ExecutionResult<List<SupportGroupedContact>>
    /**
     * Unlike every other call here, this returns a bare String with no ExecutionResult wrapper.
     */
    suspend fun getSupportPhoneNumber(): String

    suspend fun sendMessage(
        message: String
    ): ExecutionResult<Unit>

    /**
     * The success value is a nullable String, so callers must handle null even when the call
     * succeeds.
     */
    suspend fun createSupportRequest(
        body: CreateSupportRequestBody
    ): ExecutionResult<String?>

    suspend fun createSupportRequestComment(
        id: String,
        body: CreateSupportRequestCommentBody
    ): ExecutionResult<SupportRequestComment>

    /**
     * The body carries the filters and the two pagination cursors that SupportModelProd copies out
     * of a Pagination.
     */
    suspend fun getSupportRequests(
        body: GetSupportRequestsBody
    ): ExecutionResult<SupportRequestsResponse>

    suspend fun getSupportRequestStatuses(): ExecutionResult<List<SupportRequestStatus>>
    suspend fun getSupportRequestTypes(): ExecutionResult<List<SupportRequestType>>

    suspend fun getSupportRequestDetails(
        id: String
    ): ExecutionResult<SupportRequestDetails>

    /**
     * The id selects the request whose comments are returned, as a raw API response rather than a
     * list of entities.
     */
    suspend fun getSupportRequestComments(
        id: String
    ): ExecutionResult<SupportRequestCommentsResponse>
}
