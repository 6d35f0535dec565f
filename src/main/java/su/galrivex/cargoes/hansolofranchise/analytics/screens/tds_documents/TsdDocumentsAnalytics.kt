/*
 * Records button taps on the TSD documents screen as analytics events. Each method builds an
 * AppMetricaSender for this screen with the action "Click" and a fixed element name, then sends it
 * with the given operation result, which defaults to Success.
 */
package su.galrivex.cargoes.hansolofranchise.analytics.screens.tds_documents

import su.galrivex.cargoes.hansolofranchise.analytics.OperationResult
import su.galrivex.cargoes.hansolofranchise.analytics.constants.app_metrica.ScreenNames
import su.galrivex.cargoes.hansolofranchise.analytics.senders.AppMetricaSender

object TsdDocumentsAnalytics {
    /**
     * Shared by every method here, so each event name starts with this screen's name.
     */
    private val screen: ScreenNames = ScreenNames.TsdDocuments

    /**
     * Sends an event named after the screen followed by _Click_Close_Event, because the sender
     * joins screen, action and element with underscores and adds the postfix by default.
     */
    fun sendCloseBtnClickEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(
            screen = screen,
            action = "Click",
            element = "Close"
        ).sendEvent(operationResult)
    }

    fun sendUploadScanDocumentsBtnClickEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(
            screen = screen,
            action = "Click",
            element = "Upload_Scan_Documents"
        ).sendEvent(operationResult)
    }

    fun sendAddScanDocumentsBtnClickEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(
            screen = screen,
            action = "Click",
            element = "Add_Scan_Documents"
        ).sendEvent(operationResult)
    }

    fun sendSendScanDocumentsBtnClickEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(
            screen = screen,
            action = "Click",
            element = "Send_Scan_Documents"
        ).sendEvent(operationResult)
    }

    fun sendCancelBtnClickEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(
            screen = screen,
            action = "Click",
            element = "Cancel"
        ).sendEvent(operationResult)
    }
}
