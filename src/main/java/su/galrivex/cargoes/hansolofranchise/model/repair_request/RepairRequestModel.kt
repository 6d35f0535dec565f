/*
 * Declares the suspending operations callers use to list, create, delete and inspect repair
 * requests and their comments. Every call wraps its outcome in ExecutionResult, which callers must
 * unpack before using the value.
 */
package su.galrivex.cargoes.hansolofranchise.model.repair_request

import su.galrivex.cargoes.hansolofranchise.core.entities.repair_request.RepairRequestComment
import su.galrivex.cargoes.hansolofranchise.core.entities.repair_request.RepairRequestDetails
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.repair_request.CreateRepairRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.repair_request.GetRepairRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.repair_request.CommentsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.repair_request.RepairRequestsResponse
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.GroupFilter

interface RepairRequestModel {
    suspend fun getRepairRequests(body: GetRepairRequestBody): ExecutionResult<RepairRequestsResponse>
    suspend fun getRepairRequestStatuses(): ExecutionResult<List<GroupFilter>>
    suspend fun createRepairRequest(requestBody: CreateRepairRequestBody): ExecutionResult<String>
    /**
     * Takes the cancellation comment as a plain string. RepairRequestModelProd wraps it into the
     * request body the repository expects.
     */
    suspend fun deleteRepairRequest(id: String, comment: String): ExecutionResult<String>
    suspend fun getRepairRequestDetails(id: String): ExecutionResult<RepairRequestDetails>
    suspend fun getRepairRequestComments(id: String): ExecutionResult<CommentsResponse>
    suspend fun sendRepairRequestComment(requestId: String, comment: String): ExecutionResult<RepairRequestComment>
}
