package su.galrivex.cargoes.hansolofranchise.analytics.screens.cargo_preview

import su.galrivex.cargoes.hansolofranchise.analytics.OperationResult
import su.galrivex.cargoes.hansolofranchise.analytics.constants.app_metrica.ScreenNames
import su.galrivex.cargoes.hansolofranchise.analytics.senders.AppMetricaSender

/**
 * Each method builds a fresh AppMetricaSender per call, so no state is shared between events.
 * Event names are fixed string literals, and renaming one changes the name that gets reported.
 */
object CargoPreviewAnalytics {
    //Отправка события AppMetrica 'Click' 'CargoItemReserv' на экране 'CargoPreview'
    fun sendCargoItemReservEvent(itemId: String, operationResult: OperationResult = OperationResult.Success) {
        // operationResult defaults to Success, so a caller reporting a failed action has to pass
        // the result explicitly.
        val sender = AppMetricaSender(ScreenNames.CargoPreview, "Click", "CargoItemReserv")
        // Parameters are set on the sender before sendEvent is called.
        sender.addItemId(itemId)
        sender.sendEvent(operationResult)
    }

    //Отправка события AppMetrica 'Click' 'CargoItemServiceRequired' на экране 'CargoPreview'
    fun sendCargoItemServiceRequiredEvent(itemId: String, operationResult: OperationResult = OperationResult.Success) {
        val sender = AppMetricaSender(ScreenNames.CargoPreview, "Click", "CargoItemServiceRequired")
        sender.addItemId(itemId)
        sender.sendEvent(operationResult)
    }

    //Отправка события AppMetrica 'Click' 'CargoItemShareLink' на экране 'CargoPreview'
    fun sendCargoItemShareLinkEvent(itemId: String, operationResult: OperationResult = OperationResult.Success) {
        val sender = AppMetricaSender(ScreenNames.CargoPreview, "Click", "CargoItemShareLink")
        sender.addItemId(itemId)
        sender.sendEvent(operationResult)
    }

    //Отправка события AppMetrica 'Click' 'CargoItemProposalCost' на экране 'CargoPreview'
    fun sendCargoItemProposalCostEvent(itemId: String, operationResult: OperationResult = OperationResult.Success) {
        val sender = AppMetricaSender(ScreenNames.CargoPreview, "Click", "CargoItemProposalCost")
        sender.addItemId(itemId)
        sender.sendEvent(operationResult)
    }

    //Отправка события AppMetrica 'Click' 'CargoItemReservOrigin' на экране 'CargoPreview'
    fun sendCargoItemReservOriginEvent(itemId: String, proposalCostId: String? = null, operationResult: OperationResult = OperationResult.Success) {
        val sender = AppMetricaSender(ScreenNames.CargoPreview, "Click", "CargoItemReservOrigin")
        sender.addItemId(itemId)
        // proposalCostId may be null, which is its default. It is handed to addProposalCostId as
        // is, with no check here.
        sender.addProposalCostId(proposalCostId)
        sender.sendEvent(operationResult)
    }

    //Отправка события AppMetrica 'Click' 'CargoItemProposalCostSent' на экране 'CargoPreview'
    fun sendCargoItemProposalCostSentEvent(itemId: String, proposalCostId: String? = null, operationResult: OperationResult = OperationResult.Success) {
        val sender = AppMetricaSender(ScreenNames.CargoPreview, "Click", "CargoItemProposalCostSent")
        sender.addItemId(itemId)
        sender.addProposalCostId(proposalCostId)
        sender.sendEvent(operationResult)
    }

    //Отправка события AppMetrica 'Click' 'CargoItemProposalCostCancel' на экране 'CargoPreview'
    fun sendCargoItemProposalCostCancelEvent(itemId: String, operationResult: OperationResult = OperationResult.Success) {
        val sender = AppMetricaSender(ScreenNames.CargoPreview, "Click", "CargoItemProposalCostCancel")
        sender.addItemId(itemId)
        sender.sendEvent(operationResult)
    }

    //Отправка события AppMetrica 'Click' 'CargoItem_AddFavorite' на экране 'CargoPreview'
    fun sendCargoItemAddFavoriteEvent(operationResult: OperationResult = OperationResult.Success) {
        // Unlike the other events, the favorite events carry no item id, only the screen, the
        // action and the event name.
        AppMetricaSender(ScreenNames.CargoPreview, "Click", "CargoItem_AddFavorite")
            .sendEvent(operationResult)
    }

    //Отправка события AppMetrica 'Click' 'CargoItem_RemoveFavorite' на экране 'CargoPreview'
    fun sendCargoItemRemoveFavoriteEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(ScreenNames.CargoPreview, "Click", "CargoItem_RemoveFavorite")
            .sendEvent(operationResult)
    }
}
