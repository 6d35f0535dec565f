/*
 * Declares the support contract used above the repository, in plain values. Callers pass a type
 * and description, a comment string, or filters plus a Pagination, and get back
 * ExecutionResult-wrapped entities or raw API responses. Unlike ISupportRepository, it takes no
 * API request bodies and offers no contact list. SupportModelProd implements it by building those
 * bodies and delegating.
 */
package su.galrivex.cargoes.hansolofranchise.model.support

import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.support.SupportRequestComment
import su.galrivex.cargoes.hansolofranchise.core.entities.support.SupportRequestDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.support.SupportRequestStatus
import su.galrivex.cargoes.hansolofranchise.core.entities.support.SupportRequestType
import su.galrivex.cargoes.hansolofranchise.core.entities.support.SupportRequestsFilters
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.response.support.SupportRequestCommentsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.support.SupportRequestsResponse

interface SupportModel {
    /**
     * As in the repository, this is a bare String rather than an ExecutionResult.
     */
    suspend fun getSupportPhoneNumber(): String
    suspend fun sendMessage(message: String): ExecutionResult<Unit>

    /**
     * Both arguments are Strings, and SupportModelProd passes them positionally, type first.
     */
    suspend fun createSupportRequest(
        type: String,
        description: String
    ): ExecutionResult<String?>

    suspend fun createSupportRequestComment(
        id: String,
        comment: String
    ): ExecutionResult<SupportRequestComment>

    /**
     * Of the Pagination, only cursorStart and cursorEnd reach the request in SupportModelProd.
     */
    suspend fun getSupportRequests(
        filters: SupportRequestsFilters,
        pagination: Pagination
    ): ExecutionResult<SupportRequestsResponse>

    suspend fun getSupportRequestStatuses(): ExecutionResult<List<SupportRequestStatus>>
    suspend fun getSupportRequestTypes(): ExecutionResult<List<SupportRequestType>>

    suspend fun getSupportRequestDetails(
        id: String
    ): ExecutionResult<SupportRequestDetails>

    suspend fun getSupportRequestComments(
        id: String
    ): ExecutionResult<SupportRequestCommentsResponse>
}
