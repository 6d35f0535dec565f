/*
 * Fulfils the repair-request model by handing each call to the injected RepairRequestRepository
 * and returning its ExecutionResult unchanged. Most methods pass their arguments straight through.
 * The two that take a raw comment string first wrap it in the request-body type the repository
 * requires. The class holds no state of its own, so any call-order rules come from the repository.
 */
package su.galrivex.cargoes.hansolofranchise.model.repair_request

import su.galrivex.cargoes.hansolofranchise.core.entities.repair_request.RepairRequestComment
import su.galrivex.cargoes.hansolofranchise.core.entities.repair_request.RepairRequestDetails
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.repair_request.CancellationReasonRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.repair_request.CreateRepairRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.repair_request.GetRepairRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.repair_request.SendCommentRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.repair_request.CommentsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.repair_request.RepairRequestsResponse
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.GroupFilter

class RepairRequestModelProd(
    private val repository: RepairRequestRepository
): RepairRequestModel {

    override suspend fun getRepairRequestStatuses(): ExecutionResult<List<GroupFilter>> = repository
        .getRepairRequestStatuses()

    override suspend fun createRepairRequest(requestBody: CreateRepairRequestBody): ExecutionResult<String> = repository
        .createRepairRequest(requestBody)

    override suspend fun getRepairRequests(body: GetRepairRequestBody): ExecutionResult<RepairRequestsResponse> = repository
        .getRepairRequests(body)

    /**
     * The comment string is sent as cancellationReason inside CancellationReasonRequestBody, while
     * the id is passed as a separate argument.
     */
    override suspend fun deleteRepairRequest(id: String, comment: String): ExecutionResult<String> = repository
        .deleteRepairRequest(id = id, body = CancellationReasonRequestBody(cancellationReason = comment))

    override suspend fun getRepairRequestDetails(id: String): ExecutionResult<RepairRequestDetails> = repository
        .getRepairRequestDetails(id)

    override suspend fun getRepairRequestComments(id: String): ExecutionResult<CommentsResponse> = repository
        .getRepairRequestComments(id)

    /**
     * The comment text is wrapped positionally in SendCommentRequestBody, and the repository's
     * RepairRequestComment result is passed back as is.
     */
    override suspend fun sendRepairRequestComment(requestId: String, comment: String): ExecutionResult<RepairRequestComment> = repository
        .sendRepairRequestComment(requestId = requestId, comment = SendCommentRequestBody(comment))
}
