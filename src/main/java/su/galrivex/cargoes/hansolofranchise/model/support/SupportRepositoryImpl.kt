/*
 * Serves support data: the support phone number comes from the local user store, and every other
 * operation makes one call on the API gateway from the Retrofit factory, wrapped in a newly
 * created APIRequestExecutor. Fetching calls go through readData, and the three creating or
 * sending calls go through sendData; each returns an ExecutionResult. Only the contacts call
 * changes its payload, while the rest pass the executor's result straight back. The class keeps no
 * state beyond its two injected dependencies, so its methods can be called in any order.
 */
package su.galrivex.cargoes.hansolofranchise.model.support

import su.galrivex.cargoes.hansolofranchise.core.entities.support.SupportRequestComment
import su.galrivex.cargoes.hansolofranchise.core.entities.support.SupportRequestDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.support.SupportRequestStatus
import su.galrivex.cargoes.hansolofranchise.core.entities.support.SupportRequestType
import su.galrivex.cargoes.hansolofranchise.core.network.executors.APIRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.dto.support.SupportGroupedContact
import su.galrivex.cargoes.hansolofranchise.data.api.request.SupportMessageRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.support.CreateSupportRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.support.CreateSupportRequestCommentBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.support.GetSupportRequestsBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.support.SupportRequestCommentsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.support.SupportRequestsResponse
import su.galrivex.cargoes.hansolofranchise.di.IRetrofitFactory
import su.galrivex.cargoes.hansolofranchise.model.user.UserLocalDataSource

class SupportRepositoryImpl(
    private val retrofitFactory: IRetrofitFactory,
    private val userLocalDataSource: UserLocalDataSource
) : ISupportRepository {

    override suspend fun getSupportPhoneNumber(): String {
        // A missing stored number becomes an empty string, so callers never get null here, and no
        // network request is made.
        return userLocalDataSource.getSupportPhoneNumber().orEmpty()
    }

    override suspend fun getContacts(): ExecutionResult<List<SupportGroupedContact>> {
        // On Success the list is converted element by element with mapToContactGroupDto, which
        // keeps order and size: three DTOs give three groups, and an empty list gives an empty
        // Success. An Error is returned as it is, with no conversion.
        return when (val result = APIRequestExecutor().readData {
            retrofitFactory.apiGateway.getSupportContacts()
        }) {
            is ExecutionResult.Success -> ExecutionResult.Success(
                result.data
                    .map { dto ->
                        dto.mapToContactGroupDto()
                    }
            )
            is ExecutionResult.Error -> result
        }
    }

    override suspend fun sendMessage(message: String): ExecutionResult<Unit> {
        // The raw text is wrapped as it is, with no trimming or empty check, so an empty message
        // is still sent.
        val body = SupportMessageRequestBody(message = message)
        return APIRequestExecutor().sendData {
            retrofitFactory.apiGateway.sendMessage(body)
        }
    }

    override suspend fun createSupportRequest(body: CreateSupportRequestBody): ExecutionResult<String> {
        return APIRequestExecutor().sendData {
            retrofitFactory.apiGateway.createSupportRequest(body)
        }
    }

    override suspend fun createSupportRequestComment(
        id: String,
        body: CreateSupportRequestCommentBody
    ): ExecutionResult<SupportRequestComment> {
        return APIRequestExecutor().sendData {
            // The id goes to the gateway with the body, and on Success the created comment is what
            // comes back.
            retrofitFactory.apiGateway.createSupportRequestComment(id, body)
        }
    }

    override suspend fun getSupportRequests(
        body: GetSupportRequestsBody
    ): ExecutionResult<SupportRequestsResponse> {
        return APIRequestExecutor().readData {
            // The filter body is forwarded unchanged; this layer adds no defaults.
            retrofitFactory.apiGateway.getSupportRequests(body)
        }
    }

    override suspend fun getSupportRequestStatuses(): ExecutionResult<List<SupportRequestStatus>> {
        return APIRequestExecutor().readData {
            retrofitFactory.apiGateway.getSupportRequestStatuses()
        }
    }

    override suspend fun getSupportRequestTypes(): ExecutionResult<List<SupportRequestType>> {
        return APIRequestExecutor().readData {
            retrofitFactory.apiGateway.getSupportRequestTypes()
        }
    }

    override suspend fun getSupportRequestDetails(id: String): ExecutionResult<SupportRequestDetails> {
        return APIRequestExecutor().readData {
            retrofitFactory.apiGateway.getSupportRequestDetails(id)
        }
    }

    override suspend fun getSupportRequestComments(id: String): ExecutionResult<SupportRequestCommentsResponse> {
        // Takes the same kind of id as getSupportRequestDetails, so a caller can load a request
        // and its comments as two independent calls.
        return APIRequestExecutor().readData {
            retrofitFactory.apiGateway.getSupportRequestComments(id)
        }
    }
}
