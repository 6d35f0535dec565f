/*
 * Implements SupportModel as a thin adapter over an injected ISupportRepository, and holds no
 * state of its own. Plain-value arguments are packed into API request bodies first: type and
 * description, a comment, or filters with cursor bounds. Every other call is forwarded unchanged.
 * No result is inspected, mapped or recovered here, so ExecutionResult values pass back to callers
 * exactly as the repository returns them.
 */
package su.galrivex.cargoes.hansolofranchise.model.support

import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.support.SupportRequestComment
import su.galrivex.cargoes.hansolofranchise.core.entities.support.SupportRequestDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.support.SupportRequestStatus
import su.galrivex.cargoes.hansolofranchise.core.entities.support.SupportRequestType
import su.galrivex.cargoes.hansolofranchise.core.entities.support.SupportRequestsFilters
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.support.CreateSupportRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.support.CreateSupportRequestCommentBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.support.GetSupportRequestsBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.support.SupportRequestCommentsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.support.SupportRequestsResponse

/**
 * The repository is the sole dependency and produces every result this class returns.
 */
class SupportModelProd(
    private val supportRepository: ISupportRepository,
) : SupportModel {
    override suspend fun getSupportPhoneNumber(): String {
        // There is no ExecutionResult here, so whatever the repository does on failure reaches the
        // caller directly.
        return supportRepository.getSupportPhoneNumber()
    }

    override suspend fun sendMessage(message: String): ExecutionResult<Unit> {
        return supportRepository.sendMessage(message)
    }

    override suspend fun createSupportRequest(
        type: String,
        description: String
    ): ExecutionResult<String?> {
        // The arguments go in positionally, so reordering the two String parameters of
        // CreateSupportRequestBody would silently swap type and description.
        return supportRepository.createSupportRequest(CreateSupportRequestBody(type, description))
    }

    override suspend fun createSupportRequestComment(
        id: String,
        comment: String
    ): ExecutionResult<SupportRequestComment> {
        // The request id travels as its own argument, and only the comment text goes into the
        // body.
        return supportRepository.createSupportRequestComment(
            id,
            CreateSupportRequestCommentBody(comment)
        )
    }

    override suspend fun getSupportRequests(
        filters: SupportRequestsFilters,
        pagination: Pagination
    ): ExecutionResult<SupportRequestsResponse> {
        // Pagination is flattened to its two cursor fields, placed after the filters. The filters
        // object itself is passed through as received.
        return supportRepository.getSupportRequests(GetSupportRequestsBody(
            filters,
            pagination.cursorStart,
            pagination.cursorEnd
        ))
    }

    override suspend fun getSupportRequestStatuses(): ExecutionResult<List<SupportRequestStatus>> {
        return supportRepository.getSupportRequestStatuses()
    }

    override suspend fun getSupportRequestTypes(): ExecutionResult<List<SupportRequestType>> {
        return supportRepository.getSupportRequestTypes()
    }

    override suspend fun getSupportRequestDetails(id: String): ExecutionResult<SupportRequestDetails> {
        return supportRepository.getSupportRequestDetails(id)
    }

    /**
     * Like the three calls above it, this forwards the id untouched and returns the repository's
     * result as is.
     */
    override suspend fun getSupportRequestComments(id: String): ExecutionResult<SupportRequestCommentsResponse> {
        return supportRepository.getSupportRequestComments(id)
    }
}
