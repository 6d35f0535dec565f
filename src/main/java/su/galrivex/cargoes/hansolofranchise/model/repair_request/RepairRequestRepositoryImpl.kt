/*
 * Turns repair-request operations (listing statuses, creating, listing, cancelling, fetching
 * details and comments, and posting a comment) into calls on the gateway that retrofitFactory
 * exposes. Each method passes its gateway call as a lambda to the same APIRequestExecutor's
 * readData and returns that call's typed ExecutionResult. The methods share no state apart from
 * that executor and need no set order of calls.
 */
package su.galrivex.cargoes.hansolofranchise.model.repair_request

import su.galrivex.cargoes.hansolofranchise.core.entities.repair_request.RepairRequestComment
import su.galrivex.cargoes.hansolofranchise.core.entities.repair_request.RepairRequestDetails
import su.galrivex.cargoes.hansolofranchise.core.network.executors.APIRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.repair_request.CancellationReasonRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.repair_request.CreateRepairRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.repair_request.GetRepairRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.repair_request.SendCommentRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.repair_request.CommentsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.repair_request.RepairRequestsResponse
import su.galrivex.cargoes.hansolofranchise.di.IRetrofitFactory
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.GroupFilter

class RepairRequestRepositoryImpl(
    private val retrofitFactory: IRetrofitFactory
) : RepairRequestRepository {

    /**
     * Built here rather than injected, so one executor serves all seven methods of this repository
     * and cannot be replaced through the constructor.
     */
    private val apiRequest = APIRequestExecutor()

    override suspend fun getRepairRequestStatuses(): ExecutionResult<List<GroupFilter>> =
        apiRequest.readData {
            // apiGateway is read inside the lambda, so the gateway is looked up when readData runs
            // the block, not when the repository is constructed.
            retrofitFactory.apiGateway.getRepairRequestStatuses()
        }

    override suspend fun createRepairRequest(requestBody: CreateRepairRequestBody): ExecutionResult<String> =
        apiRequest.readData {
            retrofitFactory.apiGateway.createRepairRequest(requestBody)
        }

    override suspend fun getRepairRequests(body: GetRepairRequestBody): ExecutionResult<RepairRequestsResponse> =
        apiRequest.readData {
            retrofitFactory.apiGateway.getRepairRequests(body)
        }

    /**
     * Takes a cancellation reason body as well as the id, so deleting also sends the reason to the
     * gateway.
     */
    override suspend fun deleteRepairRequest(
        id: String,
        body: CancellationReasonRequestBody
    ): ExecutionResult<String> =
        apiRequest.readData {
            retrofitFactory.apiGateway.deleteRepairRequest(id, body)
        }

    override suspend fun getRepairRequestDetails(id: String): ExecutionResult<RepairRequestDetails> =
        apiRequest.readData {
            retrofitFactory.apiGateway.getRepairRequestDetails(id)
        }

    override suspend fun getRepairRequestComments(id: String): ExecutionResult<CommentsResponse> =
        apiRequest.readData {
            retrofitFactory.apiGateway.getRepairRequestComments(id)
        }

    /**
     * The result is typed as a single RepairRequestComment, unlike getRepairRequestComments, which
     * returns a CommentsResponse.
     */
    override suspend fun sendRepairRequestComment(
        requestId: String,
        comment: SendCommentRequestBody
    ): ExecutionResult<RepairRequestComment> =
        apiRequest.readData {
            retrofitFactory.apiGateway.sendRepairRequestComment(requestId, comment)
        }

}
