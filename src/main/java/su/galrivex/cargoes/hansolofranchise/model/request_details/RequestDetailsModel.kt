/*
 * Declares the request-details contract that sits above IRequestDetailsRepository and mostly
 * mirrors its calls and result types. It differs in three places. getEditRequestDetailsData
 * returns payment conditions and cargo info combined into one result. Rejection takes a reason
 * string and an optional comment instead of a prepared API body. And payment conditions are not
 * offered as a call of their own. The verification calls keep the same pairing as the repository:
 * request a code first, then verify it with the RequestVerification that step returned.
 */
package su.galrivex.cargoes.hansolofranchise.model.request_details

import okhttp3.ResponseBody

import retrofit2.Response

import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.InsuranceDocumentType
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.OperationsRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.request.EditRequestDetailsData
import su.galrivex.cargoes.hansolofranchise.core.entities.request.EditRequestDetailsResult
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RejectReason
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestResources
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestVerification
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TransportationRequestDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TransportationRequestHistory
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TripRequestDetails
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.request.EditRequestDetailsVerificationCodeExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.request.RequestVerificationCodeExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.request.VerifyRequestExecutionResult
import su.galrivex.cargoes.hansolofranchise.depart_arrival.OperationState
import su.galrivex.cargoes.hansolofranchise.depart_arrival.data.OperationInputSettings

interface RequestDetailsModel {

    suspend fun getRequestDetailsFileDownloadUrl(requestId: String): ExecutionResult<String>

    /**
     * Matches the constructor arguments of EditRequestDetailsDataRequestLogic. A null resources
     * clears the preselected driver, trailer and truck in the result, and an Error from either
     * underlying load is returned in place of the data.
     */
    suspend fun getEditRequestDetailsData(
        requestId: String,
        orderPlacementId: String,
        contractId: String,
        resources: RequestResources?,
    ): ExecutionResult<EditRequestDetailsData>

    suspend fun getTransportationRequestDetails(requestId: String): ExecutionResult<TransportationRequestDetails>

    suspend fun getTripRequestDetails(requestId: String, isArchived: Boolean): ExecutionResult<TripRequestDetails>

    suspend fun getTransportationRequestHistory(requestId: String): ExecutionResult<TransportationRequestHistory>

    suspend fun getTransportationRequestHistoryFileDownloadUrl(requestId: String): ExecutionResult<String>

    /**
     * Its RequestVerification result is the value verifyTransportationRequestCode needs, together
     * with the code the user enters.
     */
    suspend fun requestTransportationRequestVerificationCode(requestId: String, requestBody: OperationsRequest): RequestVerificationCodeExecutionResult<RequestVerification>

    /**
     * The edited EditRequestDetailsResult is sent here; the returned RequestVerification is what
     * verifyTransportationRequestCodeForEdit then needs.
     */
    suspend fun requestTransportationRequestVerificationCodeForEdit(requestId: String, result: EditRequestDetailsResult): EditRequestDetailsVerificationCodeExecutionResult<RequestVerification>

    suspend fun verifyTransportationRequestCode(requestId: String, code: String, requestVerification: RequestVerification): VerifyRequestExecutionResult<TransportationRequestDetails>

    /**
     * Takes no requestId, so the request is identified only through the RequestVerification
     * returned by the edit code request.
     */
    suspend fun verifyTransportationRequestCodeForEdit(code: String, requestVerification: RequestVerification): VerifyRequestExecutionResult<TransportationRequestDetails>

    /**
     * comment is nullable so a rejection can be sent with only a reason. The repository
     * counterpart takes a RejectTransportationBody instead of these separate values.
     */
    suspend fun rejectTransportationRequest(requestId: String, rejectReasonString: String, comment: String?): ExecutionResult<Unit>

    /**
     * Returns the reasons available for this request, as a list wrapped in ExecutionResult.
     */
    suspend fun getRejectReasons(requestId: String): ExecutionResult<List<RejectReason>>

    suspend fun getOperationInputSettings(requestId: String, operationId: String, operationState: OperationState): ExecutionResult<OperationInputSettings>

    suspend fun sendAnswer(
        questionId: String,
        answerId: String,
    ): ExecutionResult<String>

    suspend fun setShippingDocumentsViewed(
        requestId: String
    ): ExecutionResult<Unit>

    /**
     * Passes back the Retrofit Response with its OkHttp ResponseBody unwrapped, leaving status
     * checks and reading the body stream to the caller.
     */
    suspend fun downloadInsuranceDocument(
        requestId: String,
        policyNumber: String,
        documentType: InsuranceDocumentType
    ): ExecutionResult<Response<ResponseBody>>
}
