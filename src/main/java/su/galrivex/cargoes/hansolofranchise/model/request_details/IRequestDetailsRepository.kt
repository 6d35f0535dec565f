/*
 * Declares the data-access contract behind request details, with each suspending call returning an
 * ExecutionResult or a request-specific result type. The verification calls work in pairs: a
 * request call yields a RequestVerification, and the matching verify call takes that value with
 * the user's code. So the request step has to come first. The edit variants follow the same
 * pairing, but their verify step takes no requestId and relies on the RequestVerification alone.
 * EditRequestDetailsDataRequestLogic uses getPaymentConditions as one of its two concurrent loads.
 */
package su.galrivex.cargoes.hansolofranchise.model.request_details

import okhttp3.ResponseBody

import retrofit2.Response

import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.InsuranceDocumentType
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.OperationsRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.request.EditRequestDetailsResult
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RejectReason
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestPaymentConditions
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestVerification
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TransportationRequestDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TransportationRequestHistory
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TripRequestDetails
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.request.EditRequestDetailsVerificationCodeExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.request.RequestVerificationCodeExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.request.VerifyRequestExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.RejectTransportationBody
import su.galrivex.cargoes.hansolofranchise.depart_arrival.OperationState
import su.galrivex.cargoes.hansolofranchise.depart_arrival.data.OperationInputSettings

/**
 * Unlike RequestDetailsModel, this contract takes an API body for rejection and exposes
 * getPaymentConditions directly, with no combined edit-data call.
 */
interface IRequestDetailsRepository {

    suspend fun getRequestDetailsFileDownloadUrl(requestId: String): ExecutionResult<String>

    suspend fun getTransportationRequestDetails(requestId: String): ExecutionResult<TransportationRequestDetails>

    suspend fun getTripRequestDetails(requestId: String, isArchived: Boolean): ExecutionResult<TripRequestDetails>

    suspend fun getTransportationRequestHistory(requestId: String): ExecutionResult<TransportationRequestHistory>

    suspend fun getTransportationRequestHistoryFileDownloadUrl(requestId: String): ExecutionResult<String>

    /**
     * Starts the code check for an operation described by requestBody. The returned
     * RequestVerification is what verifyTransportationRequestCode later needs.
     */
    suspend fun requestTransportationRequestVerificationCode(requestId: String, requestBody: OperationsRequest): RequestVerificationCodeExecutionResult<RequestVerification>

    /**
     * Starts the code check for saving edits, sending the edited EditRequestDetailsResult. Its
     * RequestVerification feeds verifyTransportationRequestCodeForEdit.
     */
    suspend fun requestTransportationRequestVerificationCodeForEdit(requestId: String, result: EditRequestDetailsResult): EditRequestDetailsVerificationCodeExecutionResult<RequestVerification>

    suspend fun verifyTransportationRequestCode(requestId: String, code: String, requestVerification: RequestVerification): VerifyRequestExecutionResult<TransportationRequestDetails>

    /**
     * Has no requestId, so the RequestVerification from the edit request step is the only link to
     * the request being edited.
     */
    suspend fun verifyTransportationRequestCodeForEdit(code: String, requestVerification: RequestVerification): VerifyRequestExecutionResult<TransportationRequestDetails>

    /**
     * Takes the reason already packed into a RejectTransportationBody from the API layer, whereas
     * the model contract takes a plain string and an optional comment.
     */
    suspend fun rejectTransportationRequest(requestId: String, rejectReasonBody: RejectTransportationBody): ExecutionResult<Unit>

    suspend fun getRejectReasons(requestId: String): ExecutionResult<List<RejectReason>>

    suspend fun getOperationInputSettings(requestId: String, operationId: String, operationState: OperationState): ExecutionResult<OperationInputSettings>

    suspend fun sendAnswer(
        questionId: String,
        answerId: String,
    ): ExecutionResult<String>

    suspend fun setShippingDocumentsViewed(
        requestId: String,
    ): ExecutionResult<Unit>

    /**
     * Returns the raw Retrofit Response wrapping an OkHttp ResponseBody, so the caller reads the
     * status, headers and body stream itself.
     */
    suspend fun downloadInsuranceDocument(
        requestId: String,
        policyNumber: String,
        documentType: InsuranceDocumentType
    ): ExecutionResult<Response<ResponseBody>>

    /**
     * Called concurrently with the cargo-info load when building edit data; an Error here makes
     * the whole edit-data load return that Error.
     */
    suspend fun getPaymentConditions(requestId: String): ExecutionResult<RequestPaymentConditions>
}
