/*
 * Sends analytics events for the cargo reservation screen through AppMetricaSender. Each function
 * builds a new sender from three parts: the screen name, an action verb ("Select", "Click",
 * "Enter" or "Open") and an event name. It then adds item, contract, payment or insurance
 * parameters in an apply block and calls sendEvent with the operation result. The object keeps no
 * state, so calls can happen in any order and do not affect one another. Every function defaults
 * operationResult to Success, so callers pass a result only when they need a different outcome.
 */
package su.galrivex.cargoes.hansolofranchise.analytics.screens.cargo_reserve

import su.galrivex.cargoes.hansolofranchise.analytics.OperationResult
import su.galrivex.cargoes.hansolofranchise.analytics.constants.app_metrica.ScreenNames
import su.galrivex.cargoes.hansolofranchise.analytics.senders.AppMetricaSender

/**
 * Singleton with no fields. All functions follow one pattern, so a new event only needs the right
 * action verb, event name and parameter adds.
 */
object CargoReserveAnalytics {
    /**
     * apply returns the same sender, so both parameters are added before sendEvent runs on that
     * instance.
     */
    fun sendSelectContractEvent(
        itemId: String,
        contractId: String,
        operationResult: OperationResult = OperationResult.Success,
    ) {
        AppMetricaSender(
            ScreenNames.CargoReserve,
            "Select",
            "SelectContract",
        ).apply {
            addItemId(itemId)
            addContractId(contractId)
        }.sendEvent(operationResult)
    }

    /**
     * Only the item id is attached, with no contract or payment data.
     */
    fun sendCancelReservEvent(
        itemId: String,
        operationResult: OperationResult = OperationResult.Success,
    ) {
        AppMetricaSender(
            ScreenNames.CargoReserve,
            "Click",
            "CancelReserv",
        ).apply {
            addItemId(itemId)
        }.sendEvent(operationResult)
    }

    /**
     * The payment type string is passed through as given; this object does not check it against a
     * fixed set.
     */
    fun sendPaymentMethodEvent(
        itemId: String,
        paymentType: String,
        operationResult: OperationResult = OperationResult.Success,
    ) {
        AppMetricaSender(
            ScreenNames.CargoReserve,
            "Select",
            "PaymentMethod",
        ).apply {
            addItemId(itemId)
            addPaymentType(paymentType)
        }.sendEvent(operationResult)
    }

    fun sendBonusesSwitchedEvent(
        itemId: String,
        isChecked: Boolean,
        operationResult: OperationResult = OperationResult.Success,
    ) {
        // The switch state is part of the event name rather than sent as a parameter. For example,
        // isChecked = true sends "BonusEnabled" and false sends "BonusDisabled", so the two show
        // up as separate events.
        val eventName = if (isChecked) "BonusEnabled" else "BonusDisabled"
        AppMetricaSender(
            ScreenNames.CargoReserve,
            "Click",
            eventName,
        ).apply {
            addItemId(itemId)
        }.sendEvent(operationResult)
    }

    fun sendFuelAfterLoadingSwitchedEvent(
        itemId: String,
        isChecked: Boolean,
        operationResult: OperationResult = OperationResult.Success,
    ) {
        // Same pattern as the bonus switch: the Boolean picks between "FuelAfterLoadingEnabled"
        // and "FuelAfterLoadingDisabled" in the event name.
        val eventName = if (isChecked) "FuelAfterLoadingEnabled" else "FuelAfterLoadingDisabled"
        AppMetricaSender(
            ScreenNames.CargoReserve,
            "Click",
            eventName,
        ).apply {
            addItemId(itemId)
        }.sendEvent(operationResult)
    }

    /**
     * Has the same parameters as sendSelectContractEvent; only the event name tells the fuel
     * service contract apart from the main contract choice.
     */
    fun sendFuelAfterLoadingSelectServiceContractEvent(
        itemId: String,
        contractId: String,
        operationResult: OperationResult = OperationResult.Success,
    ) {
        AppMetricaSender(
            ScreenNames.CargoReserve,
            "Select",
            "FuelAfterLoadingSelectServiceContract",
        ).apply {
            addItemId(itemId)
            addContractId(contractId)
        }.sendEvent(operationResult)
    }

    /**
     * Uses the "Enter" action and attaches only the item and contract ids, so the entered amount
     * itself is not among the parameters added here.
     */
    fun sendFuelAfterLoadingAmountEvent(
        itemId: String,
        contractId: String,
        operationResult: OperationResult = OperationResult.Success,
    ) {
        AppMetricaSender(
            ScreenNames.CargoReserve,
            "Enter",
            "FuelAfterLoadingAmount",
        ).apply {
            addItemId(itemId)
            addContractId(contractId)
        }.sendEvent(operationResult)
    }

    /**
     * Has no apply block, so the event carries no item id and holds only the screen, the "Open"
     * action, the event name and the result.
     */
    fun sendChooseTruckEvent(
        operationResult: OperationResult = OperationResult.Success,
    ) {
        AppMetricaSender(
            ScreenNames.CargoReserve,
            "Open",
            "ChooseTruck",
        ).sendEvent(operationResult)
    }

    /**
     * Same parameterless "Open" pattern as sendChooseTruckEvent, for the trailer picker.
     */
    fun sendChooseTrailerEvent(
        operationResult: OperationResult = OperationResult.Success,
    ) {
        AppMetricaSender(
            ScreenNames.CargoReserve,
            "Open",
            "ChooseTrailer",
        ).sendEvent(operationResult)
    }

    /**
     * Same parameterless "Open" pattern, for the driver picker.
     */
    fun sendChooseDriverEvent(
        operationResult: OperationResult = OperationResult.Success,
    ) {
        AppMetricaSender(
            ScreenNames.CargoReserve,
            "Open",
            "ChooseDriver",
        ).sendEvent(operationResult)
    }

    /**
     * Unlike the earlier functions, itemId is nullable here and goes straight to addItemId, so
     * what happens with null depends on AppMetricaSender.
     */
    fun sendRequestSmsCodeForReservEvent(
        itemId: String?,
        operationResult: OperationResult = OperationResult.Success,
    ) {
        AppMetricaSender(
            ScreenNames.CargoReserve,
            "Click",
            "RequestSmsCodeForReserv",
        ).apply {
            addItemId(itemId)
        }.sendEvent(operationResult)
    }

    /**
     * Takes a nullable item id like the SMS request event; the two events differ only by name.
     */
    fun sendConfirmSmsCodeForReservEvent(
        itemId: String?,
        operationResult: OperationResult = OperationResult.Success,
    ) {
        AppMetricaSender(
            ScreenNames.CargoReserve,
            "Click",
            "ConfirmSmsCodeForReserv",
        ).apply {
            addItemId(itemId)
        }.sendEvent(operationResult)
    }

    /**
     * Also takes a nullable item id. It uses the "BreakReserv" name, separate from the
     * "CancelReserv" event sent by sendCancelReservEvent.
     */
    fun sendBreakReservEvent(
        itemId: String?,
        operationResult: OperationResult = OperationResult.Success,
    ) {
        AppMetricaSender(
            ScreenNames.CargoReserve,
            "Click",
            "BreakReserv",
        ).apply {
            addItemId(itemId)
        }.sendEvent(operationResult)
    }

    /**
     * The insurance events here and below share the same item, contract and payment parameters.
     * Only the event name separates disable, enable, extra and hint actions.
     */
    fun sendInsuranceDisableEvent(
        itemId: String,
        contractId: String,
        paymentType: String,
        operationResult: OperationResult = OperationResult.Success,
    ) {
        AppMetricaSender(
            ScreenNames.CargoReserve,
            "Click",
            "InsuranceDisable",
        ).apply {
            addItemId(itemId)
            addContractId(contractId)
            addPaymentType(paymentType)
        }.sendEvent(operationResult)
    }

    /**
     * Same parameter set as sendInsuranceDisableEvent; the event name marks enabling.
     */
    fun sendInsuranceEnabledEvent(
        itemId: String,
        contractId: String,
        paymentType: String,
        operationResult: OperationResult = OperationResult.Success,
    ) {
        AppMetricaSender(
            ScreenNames.CargoReserve,
            "Click",
            "InsuranceEnabled",
        ).apply {
            addItemId(itemId)
            addContractId(contractId)
            addPaymentType(paymentType)
        }.sendEvent(operationResult)
    }

    /**
     * Tracks the extra insurance option separately from the base insurance events.
     */
    fun sendInsuranceExtraEnabledEvent(
        itemId: String,
        contractId: String,
        paymentType: String,
        operationResult: OperationResult = OperationResult.Success,
    ) {
        AppMetricaSender(
            ScreenNames.CargoReserve,
            "Click",
            "InsuranceExtraEnabled",
        ).apply {
            addItemId(itemId)
            addContractId(contractId)
            addPaymentType(paymentType)
        }.sendEvent(operationResult)
    }

    /**
     * Counterpart to sendInsuranceExtraEnabledEvent, with the same three parameters.
     */
    fun sendInsuranceExtraDisabledEvent(
        itemId: String,
        contractId: String,
        paymentType: String,
        operationResult: OperationResult = OperationResult.Success,
    ) {
        AppMetricaSender(
            ScreenNames.CargoReserve,
            "Click",
            "InsuranceExtraDisabled",
        ).apply {
            addItemId(itemId)
            addContractId(contractId)
            addPaymentType(paymentType)
        }.sendEvent(operationResult)
    }

    /**
     * Uses the "Click" action with the standard insurance parameters; no toggle state is encoded.
     */
    fun sendInsuranceHintEvent(
        itemId: String,
        contractId: String,
        paymentType: String,
        operationResult: OperationResult = OperationResult.Success,
    ) {
        AppMetricaSender(
            ScreenNames.CargoReserve,
            "Click",
            "InsuranceHint",
        ).apply {
            addItemId(itemId)
            addContractId(contractId)
            addPaymentType(paymentType)
        }.sendEvent(operationResult)
    }

    /**
     * The only insurance event with a fourth parameter: the insurance type is added after the
     * item, contract and payment parameters.
     */
    fun sendInsuranceTypeEvent(
        itemId: String,
        contractId: String,
        paymentType: String,
        insuranceType: String,
        operationResult: OperationResult = OperationResult.Success,
    ) {
        AppMetricaSender(
            ScreenNames.CargoReserve,
            "Click",
            "InsuranceType",
        ).apply {
            addItemId(itemId)
            addContractId(contractId)
            addPaymentType(paymentType)
            addInsuranceType(insuranceType)
        }.sendEvent(operationResult)
    }
}
