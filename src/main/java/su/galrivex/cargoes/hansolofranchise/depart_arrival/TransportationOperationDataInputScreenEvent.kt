/*
 * Defines the closed set of one-off events for the transportation operation data input screen:
 * navigation targets, error reporting, a scroll request and date or time change clicks. Because
 * the interface is sealed, every case is known at compile time, so a when over these events can be
 * exhaustive without an else branch.
 */
package su.galrivex.cargoes.hansolofranchise.depart_arrival

import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.depart_arrival.data.OperationDataInputScreenData

sealed interface TransportationOperationDataInputScreenEvent {
    data class NavigateToReview(
        val templateId: String,
        val reviewObjectId: String,
        val orderKeySt: String,
        val rating: Int,
    ) : TransportationOperationDataInputScreenEvent

    data class Error(val error: ExecutionError) : TransportationOperationDataInputScreenEvent
    /**
     * These objects carry no data, so every emission of NavigateToErrorDialog or
     * ScrollToOperationDate is the same single instance.
     */
    object NavigateToErrorDialog : TransportationOperationDataInputScreenEvent
    data class NavigateToAlreadyInputted(val id: String) : TransportationOperationDataInputScreenEvent
    data class NavigateToRequestDetails(val screenData: OperationDataInputScreenData) : TransportationOperationDataInputScreenEvent
    data class NavigateToCompleteDialog(val screenData: OperationDataInputScreenData) : TransportationOperationDataInputScreenEvent
    data class NavigateToCompleteWithDocumentsDialog(val screenData: OperationDataInputScreenData) : TransportationOperationDataInputScreenEvent
    object ScrollToOperationDate : TransportationOperationDataInputScreenEvent

    data class DateChangeClick(val operationDateTime: DateTime) : TransportationOperationDataInputScreenEvent
    data class TimeChangeClick(val operationDateTime: DateTime) : TransportationOperationDataInputScreenEvent
}
