/*
 * Reports events from the replenishment flow on the MonoAccount screen, for one contract and
 * replenishment type fixed at construction. Each method joins its name parts with an underscore
 * and creates an AppMetricaSender for ScreenNames.MonoAccount with that single name. It then
 * attaches the contract id and replenishment type and sends the event with the given result, which
 * defaults to Success. The new-card click also records whether the card is to be remembered.
 */
package su.galrivex.cargoes.hansolofranchise.analytics.screens.replenishment

import su.galrivex.cargoes.hansolofranchise.analytics.OperationResult
import su.galrivex.cargoes.hansolofranchise.analytics.constants.app_metrica.ScreenNames
import su.galrivex.cargoes.hansolofranchise.analytics.senders.AppMetricaSender

/**
 * Both values are added to every event this class sends, so one instance serves one contract and
 * one chosen replenishment type.
 */
class ReplenishmentAnalytics(
    private val contractId: String,
    private val replenishmentType: String,
) {

    fun sendSelectReplenishmentTypeEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(
            ScreenNames.MonoAccount,
            generateEventName(
                "Replenishment",
                "Select",
                "ReplenishmentType"
            ),
        ).apply {
            addContractId(contractId)
            addReplenishmentType(replenishmentType)
        }.sendEvent(operationResult)
    }

    fun sendReplenishmentClickEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(
            ScreenNames.MonoAccount,
            generateEventName(
                "Replenishment",
                "Click",
            ),
        ).apply {
            addContractId(contractId)
            addReplenishmentType(replenishmentType)
        }.sendEvent(operationResult)
    }

    /**
     * The name here is Replenishment_Terms_Click, with the action after the target, while the back
     * button gives Replenishment_Click_Back.
     */
    fun sendReplenishmentTermsClickEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(
            ScreenNames.MonoAccount,
            generateEventName(
                "Replenishment",
                "Terms",
                "Click",
            ),
        ).apply {
            addContractId(contractId)
            addReplenishmentType(replenishmentType)
        }.sendEvent(operationResult)
    }

    fun sendReplenishmentCardNewClickEvent(
        rememberCard: Boolean,
        operationResult: OperationResult = OperationResult.Success
    ) {
        // Maps the flag to a fixed label for the state field: true gives "Store" and false gives
        // "NotStore".
        val cardStore = if (rememberCard) StateStore.Store else StateStore.NotStore
        AppMetricaSender(
            ScreenNames.MonoAccount,
            generateEventName(
                "Replenishment",
                "Card",
                "New",
                "Click",
            ),
        ).apply {
            addContractId(contractId)
            addReplenishmentType(replenishmentType)
            // Uses the enum constant's name, so renaming a StateStore constant changes the value
            // that is reported.
            addState(cardStore.name)
        }.sendEvent(operationResult)
    }

    fun sendReplenishmentCardRemoveEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(
            ScreenNames.MonoAccount,
            generateEventName(
                "Replenishment",
                "Card",
                "Remove",
            ),
        ).apply {
            addContractId(contractId)
            addReplenishmentType(replenishmentType)
        }.sendEvent(operationResult)
    }

    fun sendReplenishmentClickBackEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(
            ScreenNames.MonoAccount,
            generateEventName(
                "Replenishment",
                "Click",
                "Back",
            ),
        ).apply {
            addContractId(contractId)
            addReplenishmentType(replenishmentType)
        }.sendEvent(operationResult)
    }

    fun sendReplenishmentSuccessEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(
            ScreenNames.MonoAccount,
            generateEventName(
                "Replenishment",
                "Success",
            ),
        ).apply {
            addContractId(contractId)
            addReplenishmentType(replenishmentType)
        }.sendEvent(operationResult)
    }

    /**
     * The failure is carried in the name Replenishment_Failed, and operationResult still defaults
     * to Success unless the caller passes another value.
     */
    fun sendReplenishmentFailedEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(
            ScreenNames.MonoAccount,
            generateEventName(
                "Replenishment",
                "Failed",
            ),
        ).apply {
            addContractId(contractId)
            addReplenishmentType(replenishmentType)
        }.sendEvent(operationResult)
    }

    /**
     * Joins the parts in the given order with SEPARATOR. For example, "Replenishment", "Card",
     * "New", "Click" becomes Replenishment_Card_New_Click, and a single part comes back unchanged.
     */
    private fun generateEventName(vararg events: String): String {
        return events.joinToString(SEPARATOR)
    }

    /**
     * Private labels for the remembered-card choice, used only by
     * sendReplenishmentCardNewClickEvent.
     */
    private enum class StateStore {
        Store,
        NotStore,
    }

    private companion object {
        const val SEPARATOR = "_"
    }
}
