/*
 * Drives the amount-entry screen for a business-account withdrawal or transfer. The typed text
 * lives in a StateFlow of ScreenState, while one-off outcomes go out as ScreenEvents through an
 * unbounded channel. Each edit must pass a digit-length check against the balance. On submit, the
 * parsed sum is checked against the minimum and the balance, and the model is then asked for the
 * commission in a viewModelScope coroutine. Success clears loading and emits the resulting
 * Withdrawal; failure clears loading and emits an error message.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account.input_cost

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Withdrawal
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.WithdrawalMethod
import su.galrivex.cargoes.hansolofranchise.core.extensions.fromInputToDoubleOrNull
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.data.api.request.single_account.TransactionBody
import su.galrivex.cargoes.hansolofranchise.model.single_account.BusinessAccountModel

class InputCostViewModel(
    private val businessAccountModel: BusinessAccountModel,
    amount: Double?,
    private val balance: Double,
    private val type: WithdrawalMethod,
    private val fromId: String,
    private val toId: String?
) : ViewModel() {
    companion object {
        /**
         * Lower bound for a sum. A sum below it and unparsable input both produce the same range
         * message.
         */
        const val MINIMUM_TRANSACTION_SUM: Double = 1.00
    }

    /**
     * Seeds the field from the optional preset amount, formatted without grouping separators.
     */
    private val _stateFlow = MutableStateFlow(
        ScreenState(
            amount = FormatUtils.formatDoubleToStringWithoutGrouping(amount)
        )
    )
    val stateFlow: StateFlow<ScreenState> = _stateFlow.asStateFlow()

    private val state: ScreenState
        get() = _stateFlow.value

    /**
     * With UNLIMITED capacity, send never suspends, so events raised before the screen collects
     * are buffered. receiveAsFlow hands each event to only one collector.
     */
    private val _eventChannel = Channel<ScreenEvent>(capacity = Channel.UNLIMITED)
    val eventChannel: Flow<ScreenEvent> = _eventChannel.receiveAsFlow()

    /**
     * A rejected edit leaves the state unchanged, so the field keeps its previous text.
     */
    fun onValueChanged(amount: String) {
        if (checkAmountStringIsValid(amount)) {
            updateState(
                state.copy(amount = amount)
            )
        }
    }

    fun onSubmitClicked() {
        // Unparsable input is reported the same way as a too-small sum.
        val inputSum = state.amount.fromInputToDoubleOrNull()
        if (null == inputSum) {
            updateState(
                state.copy(error = getLessThanMinimumMessage())
            )
            return
        }
        if (inputSum < MINIMUM_TRANSACTION_SUM) {
            updateState(
                state.copy(error = getLessThanMinimumMessage())
            )
            return
        }
        if (inputSum > balance) {
            updateState(
                state.copy(error = ResourcesUtils.getString(R.string.error_sum_greater_than_balance))
            )
            return
        }

        // Clears any earlier error and shows loading before the commission request starts.
        updateState(
            state.copy(
                isLoading = true,
                error = null
            )
        )

        calculateCommission(inputSum)
    }

    private fun getLessThanMinimumMessage() = ResourcesUtils.getString(
        R.string.from_argument_to_argument,
        FormatUtils.formatPrice(MINIMUM_TRANSACTION_SUM),
        FormatUtils.formatPrice(balance)
    )

    // The integer part of the input may not be longer than that of the balance
    private fun checkAmountStringIsValid(amountString: String): Boolean {
        // The comma is taken as the decimal separator, and a missing or leading comma counts as
        // the full length. If the balance formats as 1500,5, its index is 4, so 999,99 (index 3)
        // passes and 12345 (length 5) is rejected.
        val balanceString = FormatUtils.formatDoubleToStringWithoutGrouping(balance) ?: ""
        var balanceCommaIndex = balanceString.indexOf(',')
        var amountCommaIndex = amountString.indexOf(',')
        balanceCommaIndex = if (balanceCommaIndex > 0) balanceCommaIndex else balanceString.length
        amountCommaIndex = if (amountCommaIndex > 0) amountCommaIndex else amountString.length
        return amountCommaIndex <= balanceCommaIndex
    }

    private fun updateState(newState: ScreenState) {
        _stateFlow.value = newState
    }

    private fun sendEvent(event: ScreenEvent) = viewModelScope.launch {
        _eventChannel.send(event)
    }

    /**
     * Sends the chosen type, amount and optional target with a null commission. The result is
     * handled on the main dispatcher that viewModelScope uses.
     */
    private fun calculateCommission(amount: Double) = viewModelScope.launch {
        when (val result = businessAccountModel.calculateCommission(
            fromId = fromId,
            transactionBody = TransactionBody(
                type = type,
                amount = amount,
                commission = null,
                targetWalletId = toId
            )
        )) {
            is ExecutionResult.Error -> handleError(result.error)
            is ExecutionResult.Success<Withdrawal> -> handleSuccess(result.data)
        }
    }

    private fun handleSuccess(data: Withdrawal) {
        updateState(
            state.copy(isLoading = false, error = null)
        )
        sendEvent(ScreenEvent.SendResultEvent(data))
    }

    private fun handleError(error: ExecutionError) {
        updateState(
            state.copy(isLoading = false)
        )
        // An Expected error shows its own message, which may be empty; any other error gets a
        // generic text.
        val message = if (error is ExecutionError.Expected) {
            error.data.message ?: ""
        } else {
            ResourcesUtils.getString(R.string.error_something_went_wrong)
        }
        sendEvent(ScreenEvent.ShowError(message))
    }
}
