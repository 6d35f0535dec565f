/*
 * Defines the closed set of one-off events the request details tabs screen can receive: navigation
 * targets, dialogs, a support call, file download progress and errors. Each event carries only the
 * data its handler needs. Cases with no payload are data objects, and the rest are data classes
 * with value equality. Because the interface is sealed, a `when` expression over it must cover
 * every case, so adding a case means updating each such expression.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details

import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.OperationsRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestType
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestVerification
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TransportationRequestDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.Question
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.request.RequestVerificationCodeExecutionError
import su.galrivex.cargoes.hansolofranchise.depart_arrival.OperationState
import su.galrivex.cargoes.hansolofranchise.depart_arrival.data.OperationInputSettings
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData

sealed interface RequestDetailsTabsScreenEvent {
    data object RequestLocation: RequestDetailsTabsScreenEvent
    data class ShowEKC(val question: Question): RequestDetailsTabsScreenEvent
    data class CallToSupport(val supportPhoneNumber: String): RequestDetailsTabsScreenEvent
    /**
     * Wraps the narrower verification-code error type, while LoadingError below takes the general
     * ExecutionError, so a handler can tell the two failures apart by case alone.
     */
    data class RequestVerificationCodeError(val error: RequestVerificationCodeExecutionError): RequestDetailsTabsScreenEvent
    /**
     * isCompletedTrip defaults to false, so a caller that omits it produces an event for a trip
     * that is not marked completed. No range is enforced on rating here.
     */
    data class NavigateToReview(
        val templateId: String,
        val rating: Int,
        val reviewObjectId: String,
        val orderKeySt: String,
        val isCompletedTrip: Boolean = false
    ): RequestDetailsTabsScreenEvent

    data class NavigateToRequest(
        val requestId: String,
        val requestNumber: String,
        val requestType: RequestType
    ) : RequestDetailsTabsScreenEvent

    data class NavigateToRequestVerification(
        val requestId: String,
        val requestVerification: RequestVerification,
        val transportationStatusName: String,
        val operationsRequestBody: OperationsRequest
    ) : RequestDetailsTabsScreenEvent

    data class NavigateToEditRequestDetails(
        val contractId: String,
        val requestDetails: TransportationRequestDetails,
        val operationsRequestBody: OperationsRequest
    ) : RequestDetailsTabsScreenEvent

    data class ShowHelpDialog(val helpHintData: HelpHintData) : RequestDetailsTabsScreenEvent

    /**
     * The url and file name exist only on this event. The started, success and failure events that
     * follow carry nothing but a message string.
     */
    data class DownloadRequestDetailsFile(
        val url: String,
        val fileName: String
    ) : RequestDetailsTabsScreenEvent

    data class DownloadFileStarted(val message: String) : RequestDetailsTabsScreenEvent

    data class DownloadFileSuccess(val message: String) : RequestDetailsTabsScreenEvent

    data class DownloadFileFailure(val errorMessage: String) : RequestDetailsTabsScreenEvent

    data object NavigateToDocumentsPage: RequestDetailsTabsScreenEvent

    /**
     * requestNumber is nullable here, unlike in NavigateToRequest where it is required, so
     * handlers of this case must accept null.
     */
    data class NavigateToTransportationHistory(
        val requestId: String,
        val requestNumber: String?
    ): RequestDetailsTabsScreenEvent

    /**
     * fineOfDescription may be null, but isAfterLoadingPayment has no default and must be passed
     * explicitly at every construction.
     */
    data class NavigateToTransportationReject(
        val requestId: String,
        val requestNumber: String?,
        val fineOfDescription: String?,
        val isAfterLoadingPayment: Boolean,
    ): RequestDetailsTabsScreenEvent

    /**
     * tripId is nullable, so this event can be sent without any trip.
     */
    data class NavigateToMailUs(
        val tripId: String?,
    ): RequestDetailsTabsScreenEvent

    data class NavigateToAddDocuments(
        val requestId: String,
        val requestNumber: String?
    ): RequestDetailsTabsScreenEvent

    data class TransportationRequestRejected(
        val firstCity: String,
        val lastCity: String
    ) : RequestDetailsTabsScreenEvent

    data class NavigateToOperationDataInput(
        val requestType: RequestType,
        val requestDetails: RequestDetails,
        val inputSettings: OperationInputSettings,
        val operationState: OperationState
    ) : RequestDetailsTabsScreenEvent

    data object NavigateToMyTrips: RequestDetailsTabsScreenEvent

    data object NavigateToTechnicalSupport: RequestDetailsTabsScreenEvent

    data object ShowLocationDialog: RequestDetailsTabsScreenEvent

    data class LoadingError(val error: ExecutionError) : RequestDetailsTabsScreenEvent
}
