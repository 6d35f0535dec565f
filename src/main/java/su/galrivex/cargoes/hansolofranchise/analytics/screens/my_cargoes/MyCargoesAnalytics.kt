/*
 * Reports user actions on the My orders screen as analytics events. Each method builds a fresh
 * AppMetricaSender for ScreenNames.MyCargoes with the label "Click" and an event name specific to
 * the tapped element. When an item id is given, it attaches that id, then calls sendEvent with the
 * result, which defaults to OperationResult.Success. No state is kept between calls, so the
 * methods can be called in any order.
 */
package su.galrivex.cargoes.hansolofranchise.analytics.screens.my_cargoes

import su.galrivex.cargoes.hansolofranchise.analytics.OperationResult
import su.galrivex.cargoes.hansolofranchise.analytics.constants.app_metrica.ScreenNames
import su.galrivex.cargoes.hansolofranchise.analytics.senders.AppMetricaSender

/**
 * Screen, object. (RU) Содержит методы аналитики для экрана: Мои заказы
 *
 * Screen, object. (EN) Contains analytics methods for a screen: My orders
 */
internal object MyCargoesAnalytics {

    /**
     * Tab events carry no id, so only the screen, the "Click" label and the event name tell them
     * apart.
     */
    fun sendActiveTabEvent(operationResult: OperationResult = OperationResult.Success) {
        val sender = AppMetricaSender(ScreenNames.MyCargoes, "Click","ActiveTab")
        sender.sendEvent(operationResult)
    }

    fun sendCompletedTabEvent(operationResult: OperationResult = OperationResult.Success) {
        val sender = AppMetricaSender(ScreenNames.MyCargoes, "Click","CompletedTab")
        sender.sendEvent(operationResult)
    }

    fun sendRejectedTabEvent(operationResult: OperationResult = OperationResult.Success) {
        val sender = AppMetricaSender(ScreenNames.MyCargoes, "Click","RejectedTab")
        sender.sendEvent(operationResult)
    }

    /**
     * Item events reuse the tab name with a _CargoItem suffix (for example ActiveTab_CargoItem),
     * and the tapped item's id is attached before sendEvent is called.
     */
    fun sendActiveTabCargoItemEvent(itemId: String, operationResult: OperationResult = OperationResult.Success) {
        val sender = AppMetricaSender(ScreenNames.MyCargoes, "Click","ActiveTab_CargoItem")
        sender.addItemId(itemId)
        sender.sendEvent(operationResult)
    }

    fun sendCompletedTabCargoItemEvent(itemId: String, operationResult: OperationResult = OperationResult.Success) {
        val sender = AppMetricaSender(ScreenNames.MyCargoes, "Click","CompletedTab_CargoItem")
        sender.addItemId(itemId)
        sender.sendEvent(operationResult)
    }

    fun sendRejectedTabCargoItemEvent(itemId: String, operationResult: OperationResult = OperationResult.Success) {
        val sender = AppMetricaSender(ScreenNames.MyCargoes, "Click","RejectedTab_CargoItem")
        sender.addItemId(itemId)
        sender.sendEvent(operationResult)
    }

    /**
     * The name Obligatory_CargoItem is tied to no tab, unlike the three tab item events above, but
     * it still carries the item id.
     */
    fun sendObligatoryCargoItemEvent(itemId: String, operationResult: OperationResult = OperationResult.Success) {
        val sender = AppMetricaSender(ScreenNames.MyCargoes, "Click","Obligatory_CargoItem")
        sender.addItemId(itemId)
        sender.sendEvent(operationResult)
    }

    /**
     * A tap on the search filters is reported with no id attached.
     */
    fun sendSearchFiltersEvent(operationResult: OperationResult = OperationResult.Success) {
        val sender = AppMetricaSender(ScreenNames.MyCargoes, "Click","SearchFilters")
        sender.sendEvent(operationResult)
    }

}
