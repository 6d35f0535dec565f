/*
 * Reports actions on the cargo editing screen to AppMetrica, building one AppMetricaSender per
 * call from ScreenNames.MyCargoEdit, an action of Click, Select or Open, and an event name.
 * Optional attributes such as the item id or payment type are added inside apply before sendEvent
 * runs on the same sender with the caller's OperationResult.
 */
package su.galrivex.cargoes.hansolofranchise.analytics.screens.my_cargo_edit

import su.galrivex.cargoes.hansolofranchise.analytics.OperationResult
import su.galrivex.cargoes.hansolofranchise.analytics.constants.app_metrica.ScreenNames
import su.galrivex.cargoes.hansolofranchise.analytics.senders.AppMetricaSender

object MyCargoEditAnalytics {
    fun sendCancelEditEvent(itemId: String?, operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(ScreenNames.MyCargoEdit, "Click", "CancelEdit").apply {
            addItemId(itemId)
        }.sendEvent(operationResult)
    }

    /**
     * Uses the Select action and records the chosen payment type next to the item id.
     */
    fun sendPaymentMethodEvent(itemId: String, paymentType: String, operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(ScreenNames.MyCargoEdit, "Select", "PaymentMethod").apply {
            addItemId(itemId)
            addPaymentType(paymentType)
        }.sendEvent(operationResult)
    }

    /**
     * The truck, trailer and driver pickers are logged as Open actions with no attributes.
     */
    fun sendChooseTruckEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(ScreenNames.MyCargoEdit, "Open", "ChooseTruck").sendEvent(operationResult)
    }

    fun sendChooseTrailerEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(ScreenNames.MyCargoEdit, "Open", "ChooseTrailer").sendEvent(operationResult)
    }

    fun sendChooseDriverEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(ScreenNames.MyCargoEdit, "Open", "ChooseDriver").sendEvent(operationResult)
    }

    /**
     * Here operationResult must be passed, while the confirm event below defaults to Success.
     */
    fun sendRequestSmsCodeForResignEvent(itemId: String?, operationResult: OperationResult) {
        AppMetricaSender(ScreenNames.MyCargoEdit, "Click", "RequestSmsCodeForResign").apply {
            addItemId(itemId)
        }.sendEvent(operationResult)
    }

    fun sendConfirmSmsCodeForResignEvent(itemId: String?, operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(ScreenNames.MyCargoEdit, "Click", "ConfirmSmsCodeForResign").apply {
            addItemId(itemId)
        }.sendEvent(operationResult)
    }
}
