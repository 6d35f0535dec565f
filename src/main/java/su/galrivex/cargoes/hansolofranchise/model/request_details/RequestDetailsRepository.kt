/*
 * Implements the request-details repository as a thin layer over the API gateway from the injected
 * Retrofit factory. Most methods hand a gateway call, as a lambda, to a shared executor's readData
 * (which returns fetched data) or sendData (which returns Unit). The verification-code methods
 * create a dedicated executor for each call and get typed verification results. Two download-URL
 * methods only join strings and make no request. Verification takes a RequestVerification obtained
 * earlier and sends its document id and version stamp back with the entered code.
 */
package su.galrivex.cargoes.hansolofranchise.model.request_details

import okhttp3.ResponseBody
import retrofit2.Response
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.InsuranceDocumentType
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.OperationsRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.request.EditRequestDetailsResult
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestPaymentConditions
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestVerification
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TransportationRequestDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TransportationRequestHistory
import su.galrivex.cargoes.hansolofranchise.core.network.executors.APIRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.network.executors.request.EditRequestDetailsVerificationCodeExecutor
import su.galrivex.cargoes.hansolofranchise.core.network.executors.request.RequestVerificationCodeExecutor
import su.galrivex.cargoes.hansolofranchise.core.network.executors.request.VerifyRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.request.EditRequestDetailsVerificationCodeExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.request.VerifyRequestExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.AnswerRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.RejectTransportationBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.RequestVerificationRequestBody
import su.galrivex.cargoes.hansolofranchise.depart_arrival.OperationState
import su.galrivex.cargoes.hansolofranchise.di.IRetrofitFactory

class RequestDetailsRepository(private val retrofitFactory: IRetrofitFactory) :
    IRequestDetailsRepository {

    /**
     * A single executor, reused by every plain read and send. The verification flows instead
     * create their own executor type on each call.
     */
    private val apiRequestExecutor = APIRequestExecutor()

    override suspend fun getTransportationRequestDetails(requestId: String) =
        apiRequestExecutor.readData { retrofitFactory.apiGateway.getTransportationDetails(requestId) }

    override suspend fun getTripRequestDetails(requestId: String, isArchived: Boolean) =
        apiRequestExecutor.readData { retrofitFactory.apiGateway.getTripDetails(requestId, isArchived) }

    /**
     * No network call is made, so this always returns Success. The path is appended to baseUrl
     * with no separator, so baseUrl must end in "/"; for id "42" the result is baseUrl followed by
     * "api/v1/cargoes/own/42/download".
     */
    override suspend fun getRequestDetailsFileDownloadUrl(requestId: String): ExecutionResult<String> =
        ExecutionResult.Success(retrofitFactory.baseUrl + "api/v1/cargoes/own/${requestId}/download")

    override suspend fun rejectTransportationRequest(
        requestId: String,
        rejectReasonBody: RejectTransportationBody
    ): ExecutionResult<Unit> =
        apiRequestExecutor.sendData { retrofitFactory.apiGateway.rejectTransportation(requestId, rejectReasonBody) }

    override suspend fun getTransportationRequestHistory(requestId: String): ExecutionResult<TransportationRequestHistory> =
        apiRequestExecutor.readData { retrofitFactory.apiGateway.getTransportationRequestHistory(requestId) }

    /**
     * Built the same way as the details download URL, with "/history/download" after the id.
     */
    override suspend fun getTransportationRequestHistoryFileDownloadUrl(requestId: String): ExecutionResult<String> =
        ExecutionResult.Success(retrofitFactory.baseUrl + "api/v1/cargoes/own/${requestId}/history/download")

    /**
     * The return type is whatever RequestVerificationCodeExecutor.sendData produces. It is
     * inferred, not declared.
     */
    override suspend fun requestTransportationRequestVerificationCode(
        requestId: String,
        requestBody: OperationsRequest
    ) =
        RequestVerificationCodeExecutor().sendData { retrofitFactory.apiGateway.requestTransportationRequestVerificationCode(requestId, requestBody) }

    override suspend fun verifyTransportationRequestCode(
        requestId: String,
        code: String,
        requestVerification: RequestVerification
    ): VerifyRequestExecutionResult<TransportationRequestDetails> {
        // The !! throws NullPointerException when the verification has no documentId. The code
        // must come from a flow that filled it in.
        val body = RequestVerificationRequestBody(
            requestVerification.documentId!!,
            code,
            requestVerification.versionStamp
        )
        return VerifyRequestExecutor().sendData {
            retrofitFactory.apiGateway.verifyTransportationRequestCode(
                requestId,
                body
            )
        }
    }


    /**
     * The lambda's value is the result of the when. Each OperationState therefore has to map to
     * one gateway endpoint, and a new state needs a branch here.
     */
    override suspend fun getOperationInputSettings(
        requestId: String,
        operationId: String,
        operationState: OperationState
    ) = with(retrofitFactory.apiGateway) {
        apiRequestExecutor.readData {
            when (operationState) {
                // ARRIVAL and DEPARTURE call different endpoints with the same arguments, and
                // operationId is passed by name.
                OperationState.ARRIVAL -> getOperationArriveInputSettings(
                    requestId,
                    operationId = operationId
                )
                OperationState.DEPARTURE -> getOperationDepartInputSettings(
                    requestId,
                    operationId = operationId
                )
            }
        }
    }

    override suspend fun setShippingDocumentsViewed(requestId: String): ExecutionResult<Unit> =
        apiRequestExecutor.sendData {
            retrofitFactory.apiGateway.setShippingDocumentsViewed(requestId)
        }

    override suspend fun getPaymentConditions(requestId: String): ExecutionResult<RequestPaymentConditions> =
        apiRequestExecutor.readData { retrofitFactory.apiGateway.getPaymentConditions(requestId) }

    /**
     * The whole EditRequestDetailsResult is sent as the body of the code request. The
     * RequestVerification it returns is what verifyTransportationRequestCodeForEdit expects later.
     */
    override suspend fun requestTransportationRequestVerificationCodeForEdit(
        requestId: String,
        result: EditRequestDetailsResult
    ): EditRequestDetailsVerificationCodeExecutionResult<RequestVerification> {
        return EditRequestDetailsVerificationCodeExecutor().sendData {
            retrofitFactory.apiGateway.requestTransportationRequestVerificationCodeForEdit(
                requestId,
                result
            )
        }
    }


    override suspend fun verifyTransportationRequestCodeForEdit(
        code: String,
        requestVerification: RequestVerification
    ): VerifyRequestExecutionResult<TransportationRequestDetails> {
        // Unlike verifyTransportationRequestCode, a null documentId does not throw here. orEmpty
        // turns it into an empty string, which is then used both as the path id and in the body.
        val documentId = requestVerification.documentId.orEmpty()
        return VerifyRequestExecutor().sendData {
            retrofitFactory.apiGateway.verifyTransportationRequestCodeForEdit(
                // the document id is sent in place of the request id
                requestId = documentId,
                RequestVerificationRequestBody(
                    documentId = documentId,
                    code,
                    requestVerification.versionStamp
                )
            )
        }
    }

    override suspend fun getRejectReasons(requestId: String) =
        apiRequestExecutor.readData {
            retrofitFactory.apiGateway.getRejectReasons(
                requestId
            )
        }

    /**
     * This is a send, but it goes through readData because the server's reply is returned as a
     * String.
     */
    override suspend fun sendAnswer(questionId: String, answerId: String): ExecutionResult<String> =
        apiRequestExecutor.readData {
            retrofitFactory.apiGateway.sendAnswer(
                questionId = questionId,
                AnswerRequestBody(answerId)
            )
        }

    override suspend fun downloadInsuranceDocument(requestId: String, policyNumber: String, documentType: InsuranceDocumentType): ExecutionResult<Response<ResponseBody>> =
        apiRequestExecutor.readData {
            // The enum constant's name, as a string, is passed as the document type. Renaming a
            // constant changes the value sent. The raw Response is returned so the caller can read
            // the file body.
            retrofitFactory.apiGateway.downloadInsuranceDocument(requestId, policyNumber, documentType = documentType.name)
        }
}
