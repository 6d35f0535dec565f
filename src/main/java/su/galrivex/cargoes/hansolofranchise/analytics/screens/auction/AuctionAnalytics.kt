/*
 * Reports user actions on the auction controls of the cargo preview screen. Each function builds
 * an AppMetricaSender with that screen, an action kind and a fixed element label. Inside apply it
 * may attach the item id or an extra value, and then it calls sendEvent with the outcome. The
 * outcome defaults to Success, so callers pass it only for failures.
 */
package su.galrivex.cargoes.hansolofranchise.analytics.screens.auction

import su.galrivex.cargoes.hansolofranchise.analytics.OperationResult
import su.galrivex.cargoes.hansolofranchise.analytics.constants.app_metrica.ScreenNames
import su.galrivex.cargoes.hansolofranchise.analytics.senders.AppMetricaSender

object AuctionAnalytics {
    /**
     * The item id is attached before sendEvent, because apply runs on the sender first and
     * sendEvent is called on what apply returns.
     */
    fun sendMakeBidClickEvent(
        itemId: String,
        operationResult: OperationResult = OperationResult.Success,
    ) = AppMetricaSender(
        screen = ScreenNames.CargoPreview,
        "Click",
        "CargoItem_Auction_Bid",
    ).apply {
        addItemId(itemId)
    }.sendEvent(operationResult = operationResult)

    fun sendTakeByMinimalBidClickEvent(
        itemId: String,
        operationResult: OperationResult = OperationResult.Success,
    ) = AppMetricaSender(
        screen = ScreenNames.CargoPreview,
        "Click",
        "CargoItem_Auction_MinimalBid",
    ).apply {
        addItemId(itemId)
    }.sendEvent(operationResult = operationResult)

    fun sendConfirmClickEvent(
        itemId: String,
        contractId: String,
        operationResult: OperationResult = OperationResult.Success,
    ) = AppMetricaSender(
        screen = ScreenNames.CargoPreview,
        "Click",
        "CargoItem_Auction_Confirm",
    ).apply {
        addItemId(itemId)
        // The contract id goes through addValue, not a dedicated key, so it is reported as the
        // event's generic value.
        addValue(contractId)
    }.sendEvent(operationResult = operationResult)

    /**
     * Uses the action kind "Select" rather than "Click", because this records picking a contract,
     * not pressing a button.
     */
    fun sendContractSelectEvent(
        itemId: String,
        operationResult: OperationResult = OperationResult.Success,
    ) = AppMetricaSender(
        screen = ScreenNames.CargoPreview,
        "Select",
        "CargoItem_Auction_Contract",
    ).apply {
        addItemId(itemId)
    }.sendEvent(operationResult = operationResult)

    /**
     * The increase, decrease, confirm and reserve events below carry no item id, only the label
     * and the outcome.
     */
    fun sendBidIncreaseClickEvent(operationResult: OperationResult = OperationResult.Success) =
        AppMetricaSender(
            screen = ScreenNames.CargoPreview,
            "Click",
            "CargoItem_Auction_Bid_Increase",
        ).sendEvent(operationResult = operationResult)

    fun sendBidDecreaseClickEvent(operationResult: OperationResult = OperationResult.Success) =
        AppMetricaSender(
            screen = ScreenNames.CargoPreview,
            "Click",
            "CargoItem_Auction_Bid_Decrease",
        ).sendEvent(operationResult = operationResult)

    fun sendBidConfirmClickEvent(operationResult: OperationResult = OperationResult.Success) =
        AppMetricaSender(
            screen = ScreenNames.CargoPreview,
            "Click",
            "CargoItem_Auction_Bid_Confirm",
        ).sendEvent(operationResult = operationResult)

    fun sendReserveClickEvent(operationResult: OperationResult = OperationResult.Success) =
        AppMetricaSender(
            screen = ScreenNames.CargoPreview,
            "Click",
            "CargoItem_Auction_Reserve",
        ).sendEvent(operationResult = operationResult)

    fun sendReserveCancelClickEvent(operationResult: OperationResult = OperationResult.Success) =
        AppMetricaSender(
            screen = ScreenNames.CargoPreview,
            "Click",
            "CargoItem_Auction_ReserveCancel",
        ).sendEvent(operationResult = operationResult)
}
