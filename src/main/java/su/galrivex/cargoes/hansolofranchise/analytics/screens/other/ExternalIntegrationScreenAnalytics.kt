/*
 * Sends click events from a modal window about an external integration. Each event is tagged with
 * the item, order and modal-type fields that the instance holds. Every public method builds an
 * AppMetricaSender for ScreenNames.ModalWindow with the action "Click" and its own target label.
 * It then runs addRequiredFields on that sender and calls sendEvent with the result, which
 * defaults to Success.
 */
package su.galrivex.cargoes.hansolofranchise.analytics.screens.other

import su.galrivex.cargoes.hansolofranchise.analytics.OperationResult
import su.galrivex.cargoes.hansolofranchise.analytics.constants.app_metrica.ScreenNames
import su.galrivex.cargoes.hansolofranchise.analytics.converters.app_metrica.AppMetricaEventBuilder
import su.galrivex.cargoes.hansolofranchise.analytics.senders.AppMetricaSender
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.ExternalIntegrationTypeStatus

/**
 * orderId may be null and is handed as is to addOrderId. The integration status supplies the modal
 * type through its code.
 */
class ExternalIntegrationScreenAnalytics(
    private val itemId: String,
    private val orderId: String?,
    private val integrationTypeStatus: ExternalIntegrationTypeStatus,
) {

    fun sendClickCopyEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(
            ScreenNames.ModalWindow,
            "Click",
            "Copy",
        ).addRequiredFields().sendEvent(operationResult)
    }

    fun sendClickDownloadEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(
            ScreenNames.ModalWindow,
            "Click",
            "Download",
        ).addRequiredFields().sendEvent(operationResult)
    }

    fun sendClickCloseEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(
            ScreenNames.ModalWindow,
            "Click",
            "Close",
        ).addRequiredFields().sendEvent(operationResult)
    }

    /**
     * Generic over the builder type, so the same AppMetricaSender comes back from apply and
     * sendEvent can be chained straight after. Fields are added in the order item, order, modal
     * type.
     */
    private fun <T : AppMetricaEventBuilder> T.addRequiredFields(): T =
        this.apply {
            this.addItemId(itemId)
            this.addOrderId(orderId)
            this.addModalType(integrationTypeStatus.code)
        }

    fun sendClickDriverManualEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(
            ScreenNames.ModalWindow,
            "Click",
            "DriverManual_Download",
        ).addRequiredFields().sendEvent(operationResult)
    }
    fun sendClickCarrierManualEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(
            ScreenNames.ModalWindow,
            "Click",
            "CarrierManual_Download",
        ).addRequiredFields().sendEvent(operationResult)
    }
}
