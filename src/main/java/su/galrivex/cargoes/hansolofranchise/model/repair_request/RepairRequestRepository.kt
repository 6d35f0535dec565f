/*
 * Defines the data-source contract behind the repair-request model. It mirrors the model's
 * operations but takes ready-built request bodies for deletion and commenting instead of plain
 * strings. Every operation suspends and reports its outcome as ExecutionResult, leaving transport
 * and error mapping to the implementing class.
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

interface RepairRequestRepository {
    suspend fun getRepairRequests(body: GetRepairRequestBody): ExecutionResult<RepairRequestsResponse>
    suspend fun getRepairRequestStatuses(): ExecutionResult<List<GroupFilter>>
    suspend fun createRepairRequest(requestBody: CreateRepairRequestBody): ExecutionResult<String>
    /**
     * Expects the cancellation reason already packaged in CancellationReasonRequestBody;
     * RepairRequestModelProd builds it from the caller's comment string.
     */
    suspend fun deleteRepairRequest(id: String, body: CancellationReasonRequestBody): ExecutionResult<String>
    suspend fun getRepairRequestDetails(id: String): ExecutionResult<RepairRequestDetails>
    suspend fun getRepairRequestComments(id: String): ExecutionResult<CommentsResponse>
    /**
     * The parameter is named comment but carries a SendCommentRequestBody, which the model builds
     * from the raw text.
     */
    suspend fun sendRepairRequestComment(requestId: String, comment: SendCommentRequestBody): ExecutionResult<RepairRequestComment>
}
