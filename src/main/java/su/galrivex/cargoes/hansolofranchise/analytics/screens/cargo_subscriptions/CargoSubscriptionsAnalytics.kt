/*
 * Reports clicks on the cargo subscriptions screen. Each call builds a new sender for that screen
 * with the Click action and a target name fixed per event. It sends the event with the caller's
 * result, which defaults to success. The object holds no state, so the calls are independent of
 * each other and of their order.
 */
package su.galrivex.cargoes.hansolofranchise.analytics.screens.cargo_subscriptions

import su.galrivex.cargoes.hansolofranchise.analytics.OperationResult
import su.galrivex.cargoes.hansolofranchise.analytics.constants.app_metrica.ScreenNames
import su.galrivex.cargoes.hansolofranchise.analytics.senders.AppMetricaSender

/**
 * Аналитика экрана [Подписки на грузы]
 * */
object CargoSubscriptionsAnalytics {

    fun sendCargoSubscriptionItemEvent(
        itemId: String,
        operationResult: OperationResult = OperationResult.Success
    ) {
        // Attaches the clicked subscription item's id before sending.
        AppMetricaSender(ScreenNames.CargoSubscriptions, "Click", "CargoSubscriptionItem")
            .apply { addItemId(itemId) }
            .sendEvent(operationResult)
    }

    fun sendCargoSubscriptionItemChangeEvent(
        itemId: String,
        operationResult: OperationResult = OperationResult.Success
    ) {
        // Same shape as the item click, but under a different target name, so change clicks are
        // counted apart from plain item clicks.
        AppMetricaSender(
            ScreenNames.CargoSubscriptions, "Click",
            "CargoSubscriptionItemChange"
        )
            .apply { addItemId(itemId) }
            .sendEvent(operationResult)
    }

    fun sendCargoSubscriptionItemDeleteEvent(
        itemId: String,
        operationResult: OperationResult = OperationResult.Success
    ) {
        AppMetricaSender(
            ScreenNames.CargoSubscriptions,
            "Click",
            "CargoSubscriptionItemDelete"
        )
            .apply { addItemId(itemId) }
            .sendEvent(operationResult)
    }

    /**
     * Creation has no item id to report, so unlike the other three events nothing is added before
     * sending.
     */
    fun sendCargoSubscriptionItemCreateEvent(
        operationResult: OperationResult = OperationResult.Success
    ) {
        AppMetricaSender(
            ScreenNames.CargoSubscriptions, "Click", "CargoSubscriptionItemCreate"
        )
            .sendEvent(operationResult)
    }

}
