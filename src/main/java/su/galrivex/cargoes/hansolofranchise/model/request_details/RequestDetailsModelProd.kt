/*
 * Implements RequestDetailsModel over two repositories. Most methods pass their arguments
 * unchanged to IRequestDetailsRepository and return its result as is. rejectTransportationRequest
 * first packs its reason id and comment into a RejectTransportationBody. getEditRequestDetailsData
 * builds an EditRequestDetailsDataRequestLogic from both repositories and returns its loadData(),
 * and it is the only place the cargos repository is used. Verification comes in pairs: a
 * request-code call yields a RequestVerification, which the matching verify call takes back with
 * the code, and the edit flow has its own pair. The class holds no state beyond the two
 * repositories.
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
import su.galrivex.cargoes.hansolofranchise.data.api.request.RejectTransportationBody
import su.galrivex.cargoes.hansolofranchise.depart_arrival.OperationState
import su.galrivex.cargoes.hansolofranchise.depart_arrival.data.OperationInputSettings
import su.galrivex.cargoes.hansolofranchise.model.cargos.CargosRepository

/**
 * Модель для работы с данными, связанными с заявкой.
 */
class RequestDetailsModelProd(
    private val cargoesRepository: CargosRepository,
    private val requestDetailsRepository: IRequestDetailsRepository
) : RequestDetailsModel {

    /**
     * Error results are returned unchanged. A Success is rebuilt with the same data.
     */
    override suspend fun getTransportationRequestDetails(requestId: String): ExecutionResult<TransportationRequestDetails> {
        return requestDetailsRepository.getTransportationRequestDetails(requestId).let { result ->
            when (result) {
                is ExecutionResult.Error -> result

                is ExecutionResult.Success -> {
                    // The when covers both ExecutionResult cases without an else branch, so the
                    // result type stays ExecutionResult<TransportationRequestDetails> and
                    // result.data is passed on, not transformed.
                    ExecutionResult.Success(result.data)
                }
            }
        }

    }

    /**
     * isArchived goes to the repository untouched, and this model adds no branching of its own for
     * archived requests.
     */
    override suspend fun getTripRequestDetails(
        requestId: String,
        isArchived: Boolean
    ): ExecutionResult<TripRequestDetails> {
        return requestDetailsRepository.getTripRequestDetails(requestId, isArchived)
    }

    /**
     * The URL string comes back exactly as the repository builds it, and this layer neither checks
     * nor changes it.
     */
    override suspend fun getRequestDetailsFileDownloadUrl(requestId: String): ExecutionResult<String> {
        return requestDetailsRepository.getRequestDetailsFileDownloadUrl(requestId)
    }

    /**
     * A null comment is kept as null inside RejectTransportationBody rather than turned into an
     * empty string, so the repository receives exactly what the caller gave.
     */
    override suspend fun rejectTransportationRequest(
        requestId: String,
        rejectReasonId: String,
        comment: String?
    ): ExecutionResult<Unit> {
        return requestDetailsRepository.rejectTransportationRequest(
            requestId = requestId,
            rejectReasonBody = RejectTransportationBody(
                id = rejectReasonId,
                comment = comment
            )
        )
    }

    override suspend fun getTransportationRequestHistory(requestId: String): ExecutionResult<TransportationRequestHistory> {
        return requestDetailsRepository.getTransportationRequestHistory(requestId = requestId)
    }

    override suspend fun getTransportationRequestHistoryFileDownloadUrl(requestId: String): ExecutionResult<String> {
        return requestDetailsRepository.getTransportationRequestHistoryFileDownloadUrl(requestId = requestId)
    }

    /**
     * First step of the verification flow: the RequestVerification inside a successful result is
     * what verifyTransportationRequestCode needs later, together with the code the user enters.
     */
    override suspend fun requestTransportationRequestVerificationCode(
        requestId: String,
        requestBody: OperationsRequest
    ): RequestVerificationCodeExecutionResult<RequestVerification> {
        return requestDetailsRepository.requestTransportationRequestVerificationCode(
            requestId = requestId,
            requestBody = requestBody
        )
    }

    /**
     * Second step of the flow, which takes the requestId, the entered code and the
     * RequestVerification from the first step. On success it yields the refreshed
     * TransportationRequestDetails.
     */
    override suspend fun verifyTransportationRequestCode(
        requestId: String, code: String, requestVerification: RequestVerification
    ): VerifyRequestExecutionResult<TransportationRequestDetails> {
        return requestDetailsRepository.verifyTransportationRequestCode(
            requestId = requestId,
            code = code,
            requestVerification = requestVerification,
        )
    }

    /**
     * The three arguments are passed by position, so their order here must match the repository's
     * parameter order of requestId, operationId, operationState.
     */
    override suspend fun getOperationInputSettings(
        requestId: String,
        operationId: String,
        operationState: OperationState
    ): ExecutionResult<OperationInputSettings> {
        return requestDetailsRepository.getOperationInputSettings(
            requestId, operationId, operationState
        )
    }

    override suspend fun setShippingDocumentsViewed(requestId: String): ExecutionResult<Unit> {
        return requestDetailsRepository.setShippingDocumentsViewed(requestId)
    }

    /**
     * A new logic object is created on every call, so no loaded data or partial state carries over
     * between calls. resources may be null and is handed on as is.
     */
    override suspend fun getEditRequestDetailsData(
        requestId: String,
        orderPlacementId: String,
        contractId: String,
        resources: RequestResources?
    ): ExecutionResult<EditRequestDetailsData> {
        return EditRequestDetailsDataRequestLogic(
            requestId = requestId,
            orderPlacementId = orderPlacementId,
            contractId = contractId,
            resources = resources,
            cargosRepository = cargoesRepository,
            requestDetailsRepository = requestDetailsRepository
        ).loadData()
    }

    /**
     * Edit variant of the first verification step, which takes the edited EditRequestDetailsResult
     * instead of an OperationsRequest and returns its own result type.
     */
    override suspend fun requestTransportationRequestVerificationCodeForEdit(
        requestId: String,
        result: EditRequestDetailsResult
    ): EditRequestDetailsVerificationCodeExecutionResult<RequestVerification> {
        return requestDetailsRepository.requestTransportationRequestVerificationCodeForEdit(
            requestId = requestId,
            result = result
        )
    }

    /**
     * Unlike verifyTransportationRequestCode, this takes no requestId, only the code and the
     * RequestVerification obtained from requestTransportationRequestVerificationCodeForEdit.
     */
    override suspend fun verifyTransportationRequestCodeForEdit(
        code: String,
        requestVerification: RequestVerification
    ): VerifyRequestExecutionResult<TransportationRequestDetails> {
        return requestDetailsRepository.verifyTransportationRequestCodeForEdit(
            code = code,
            requestVerification = requestVerification
        )
    }

    override suspend fun getRejectReasons(requestId: String): ExecutionResult<List<RejectReason>> {
        return requestDetailsRepository.getRejectReasons(
            requestId
        )
    }

    /**
     * questionId and answerId are passed by position, so swapping them here would silently send
     * the wrong ids.
     */
    override suspend fun sendAnswer(
        questionId: String,
        answerId: String
    ): ExecutionResult<String> {
        return requestDetailsRepository.sendAnswer(questionId, answerId)
    }

    /**
     * Returns the raw Retrofit Response with an OkHttp ResponseBody, so the caller reads the
     * status and the stream itself and must close the body.
     */
    override suspend fun downloadInsuranceDocument(
        requestId: String,
        policyNumber: String,
        documentType: InsuranceDocumentType
    ): ExecutionResult<Response<ResponseBody>> {
        return requestDetailsRepository.downloadInsuranceDocument(
            requestId,
            policyNumber,
            documentType
        )
    }
}
