/*
 * Turns user actions on the business account screen into analytics events. Every function creates
 * a new AppMetricaSender from the shared screen name, an action kind (mostly "Click", once
 * "Scroll", once "Enter") and a fixed element label. It may attach extra attributes, then finishes
 * with sendEvent as the last call on that sender. Callers that omit the outcome get
 * OperationResult.Success, and nothing is stored between calls.
 */
package su.galrivex.cargoes.hansolofranchise.analytics.screens.business_account

import su.galrivex.cargoes.hansolofranchise.analytics.OperationResult
import su.galrivex.cargoes.hansolofranchise.analytics.constants.app_metrica.ScreenNames
import su.galrivex.cargoes.hansolofranchise.analytics.senders.AppMetricaSender

object BusinessAccountAnalytics {
    /**
     * Read once when the object is first used, so every event in this object carries the same
     * BusinessAccount screen name.
     */
    private val screen = ScreenNames.BusinessAccount

    fun sendBackBtnClickEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(screen, "Click", "Back")
            .sendEvent(operationResult)
    }

    fun sendWithdrawBtnClickEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(screen, "Click", "Withdraw")
            .sendEvent(operationResult)
    }

    /**
     * Records a tap on a transactions filter; here the filter type is a required non-null String
     * and is attached before the event is sent.
     */
    fun sendTransactionsFilterBtnClickEvent(
        filterType: String,
        operationResult: OperationResult = OperationResult.Success,
    ) {
        val sender = AppMetricaSender(screen, "Click", "Transactions_Filter")
        sender.addFilterType(filterType)
        sender.sendEvent(operationResult)
    }

    /**
     * Shares the Transactions_Filter label with the click event but uses the Scroll action, so the
     * two differ only by action kind. From and to are attached as given, e.g. 0 and 4, with no
     * check that from is below to.
     */
    fun sendTransactionsFilterScrollEvent(
        from: Int,
        to: Int,
        filterType: String?,
        operationResult: OperationResult = OperationResult.Success,
    ) {
        val sender = AppMetricaSender(screen, "Scroll", "Transactions_Filter")
        sender.addFrom(from)
        sender.addTo(to)
        // Unlike the click variant, filterType is nullable here and is passed on unchanged, null
        // included.
        sender.addFilterType(filterType)
        sender.sendEvent(operationResult)
    }

    /**
     * The optional value is attached as it is, null included, before the event is sent.
     */
    fun sendFeesBtnClickEvent(value: String?, operationResult: OperationResult = OperationResult.Success) {
        val sender = AppMetricaSender(screen, "Click", "Fees")
        sender.addValue(value)
        sender.sendEvent(operationResult)
    }

    fun sendTransactionItemClickEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(screen, "Click", "Transaction_Item")
            .sendEvent(operationResult)
    }

    fun sendTransactionsFilterSettingsClickEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(screen, "Click", "Transactions_Filter_Settings")
            .sendEvent(operationResult)
    }

    fun sendTransactionsFilterResetClickEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(screen, "Click", "Transactions_Filter_Reset")
            .sendEvent(operationResult)
    }

    /**
     * Labels for the filter settings events all share the Transactions_Filter_Settings prefix,
     * with Startdate and Enddate written in lowercase after it.
     */
    fun sendTransactionsFilterSettingsStartDateClickEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(screen, "Click", "Transactions_Filter_Settings_Startdate")
            .sendEvent(operationResult)
    }

    fun sendTransactionsFilterSettingsEndDateClickEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(screen, "Click", "Transactions_Filter_Settings_Enddate")
            .sendEvent(operationResult)
    }

    fun sendTransactionsFilterSettingsResetClickEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(screen, "Click", "Transactions_Filter_Settings_Reset")
            .sendEvent(operationResult)
    }

    fun sendTransactionsFilterSettingsApplyClickEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(screen, "Click", "Transactions_Filter_Settings_Apply")
            .sendEvent(operationResult)
    }

    /**
     * Despite the Close name, this is logged with the Click action like the other settings
     * buttons.
     */
    fun sendTransactionsFilterSettingsCloseEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(screen, "Click", "Transactions_Filter_Settings_Close")
            .sendEvent(operationResult)
    }

    /**
     * The events from here to the end carry the Withdraw_ or Sum_ prefixes and attach no extra
     * attributes.
     */
    fun sendWithdrawBackClickEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(screen, "Click", "Withdraw_Back")
            .sendEvent(operationResult)
    }

    fun sendWithdrawAmountClickEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(screen, "Click", "Withdraw_Amount")
            .sendEvent(operationResult)
    }

    fun sendWithdrawTransferClickEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(screen, "Click", "Withdraw_Transfer")
            .sendEvent(operationResult)
    }

    /**
     * The only event in this object with the Enter action; it sends no amount itself, only the
     * outcome.
     */
    fun sendSumAmountEnterEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(screen, "Enter", "Sum_Amount")
            .sendEvent(operationResult)
    }

    fun sendSumConfirmClickEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(screen, "Click", "Sum_Confirm")
            .sendEvent(operationResult)
    }

    fun sendWithdrawCompletedClickEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(screen, "Click", "Withdraw_Completed")
            .sendEvent(operationResult)
    }
}
