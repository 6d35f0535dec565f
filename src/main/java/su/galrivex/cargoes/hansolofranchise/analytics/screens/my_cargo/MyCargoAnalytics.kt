/*
 * Reports user actions on the cargo screen to AppMetrica through AppMetricaSender. Every method
 * builds a fresh sender from ScreenNames.MyCargo, an action and an event name, and attaches any
 * ids it receives inside apply. Because apply hands back that same sender, sendEvent then runs on
 * it with the given OperationResult. No state is kept between calls, so the methods can be called
 * in any order.
 */
package su.galrivex.cargoes.hansolofranchise.analytics.screens.my_cargo

import su.galrivex.cargoes.hansolofranchise.analytics.OperationResult
import su.galrivex.cargoes.hansolofranchise.analytics.constants.app_metrica.ScreenNames
import su.galrivex.cargoes.hansolofranchise.analytics.senders.AppMetricaSender

object MyCargoAnalytics {
    /**
     * Unlike most methods here, operationResult has no default, so each caller must pass the
     * outcome of the edit explicitly.
     */
    fun sendEditPrmEvent(itemId: String, operationId: String, operationResult: OperationResult) {
        AppMetricaSender(ScreenNames.MyCargo, "Click", "EditPrm").apply {
            addItemId(itemId)
            addOperationId(operationId)
        }.sendEvent(operationResult)
    }

    /**
     * Both ids are nullable and are passed on to the sender as given; the departure-date method
     * below follows the same shape.
     */
    fun sendSetArrivalDateEvent(
        itemId: String?,
        operationId: String?,
        operationResult: OperationResult
    ) {
        AppMetricaSender(ScreenNames.MyCargo, "Click", "SetArrivalDate").apply {
            addItemId(itemId)
            addOperationId(operationId)
        }.sendEvent(operationResult)
    }

    fun sendSetDepartureDateEvent(
        itemId: String?,
        operationId: String?,
        operationResult: OperationResult
    ) {
        AppMetricaSender(ScreenNames.MyCargo, "Click", "SetDepartureDate").apply {
            addItemId(itemId)
            addOperationId(operationId)
        }.sendEvent(operationResult)
    }

    /**
     * Attaches a contract id rather than an operation id, and reports Success unless the caller
     * passes another result.
     */
    fun sendEditCargoItemEvent(
        itemId: String,
        contractId: String,
        operationResult: OperationResult = OperationResult.Success
    ) {
        AppMetricaSender(ScreenNames.MyCargo, "Click", "EditCargoItem").apply {
            addItemId(itemId)
            addContractId(contractId)
        }.sendEvent(operationResult)
    }

    /**
     * The history, reject and previous-version events each carry only the item id under their own
     * event name.
     */
    fun sendViewCargoHistoryEvent(itemId: String, operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(ScreenNames.MyCargo, "Click", "ViewCargoHistory").apply {
            addItemId(itemId)
        }.sendEvent(operationResult)
    }

    fun sendDownloadCargoHistoryEvent(itemId: String, operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(ScreenNames.MyCargo, "Click", "DownloadCargoHistory").apply {
            addItemId(itemId)
        }.sendEvent(operationResult)
    }

    fun sendRejectCargoItemEvent(itemId: String, operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(ScreenNames.MyCargo, "Click", "RejectCargoItem").apply {
            addItemId(itemId)
        }.sendEvent(operationResult)
    }

    fun sendViewPreviousVersionEvent(itemId: String, operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(ScreenNames.MyCargo, "Click", "ViewPreviousVersion").apply {
            addItemId(itemId)
        }.sendEvent(operationResult)
    }
    /**
     * The three geolocation events attach no ids, so the event is identified only by screen,
     * action and name.
     */
    fun sendGeolocationEnableClickEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(ScreenNames.MyCargo, "Click", "GeoLocation_Enable").sendEvent(operationResult)
    }
    fun sendGeolocationNotificationEnableClickEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(ScreenNames.MyCargo, "Click", "GeolocationNotification_Enable").sendEvent(operationResult)
    }
    fun sendGeolocationNotificationSkipClickEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(ScreenNames.MyCargo, "Click", "GeolocationNotification_Skip").sendEvent(operationResult)
    }

}
