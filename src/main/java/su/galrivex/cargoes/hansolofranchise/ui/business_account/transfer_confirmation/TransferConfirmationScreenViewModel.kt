/*
 * Runs the transfer confirmation screen: on confirm it builds a transaction request from the
 * details given to its factory and sends it through the business account model. State goes out as
 * a StateFlow, and navigation and errors go out as one-shot events. The sending flag is raised
 * before the request and cleared after it returns. A successful result becomes a success-screen
 * event, and a failed one becomes an error message event.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account.transfer_confirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.TransactionResult
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.data.api.request.single_account.TransactionBody
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.single_account.BusinessAccountModel
import su.galrivex.cargoes.hansolofranchise.ui.business_account.fund_transfer.TransferDetailsScreenData

class TransferConfirmationScreenViewModel(
    private val businessAccountModel: BusinessAccountModel,
    private val data: TransferDetailsScreenData,
) : ViewModel() {
    private val _stateFlow = MutableStateFlow(ScreenState(data = data))
    val stateFlow = _stateFlow.asStateFlow()

    /**
     * Unlimited capacity means sending never suspends for lack of space; receiveAsFlow hands each
     * event to only one collector, so each event is consumed once.
     */
    private val _eventChannel = Channel<ScreenEvent>(Channel.UNLIMITED)
    val eventChannel = _eventChannel.receiveAsFlow()

    /**
     * Current value only; updates replace the whole state through copy.
     */
    private val state
        get() = _stateFlow.value

    /**
     * Null when no recipient is selected, which makes executeTransaction return before doing
     * anything.
     */
    private val type
        get() = data.selectedRecepient?.withdrawalMethod

    private val recipientHashCode
        get() = data.selectedRecepient?.hashCode

    private val recipientWalletId
        get() = data.selectedRecepient?.walletId

    fun onConfirmButtonClicked() {
        executeTransaction()
    }

    private fun executeTransaction() = viewModelScope.launch {
        val fromId = data.fromId
        val amount = data.amount
        val commission = data.commission
        // Returning here happens before the sending flag is set, so no state change or event
        // follows.
        val type = type ?: return@launch
        // The wallet id and hash code may be null and are passed into the body as they are.
        val recipientId = recipientWalletId

        updateState(state.copy(isSending = true))

        val body = TransactionBody(
            type,
            amount,
            commission,
            recipientId,
            recipientHashCode
        )

        // Suspends until the model replies; the result is either Error or Success.
        when (val result = businessAccountModel.executeTransaction(fromId, body)) {
            is ExecutionResult.Error -> handleError(result.error)
            is ExecutionResult.Success -> handleTransferSuccess(result.data)
        }

        // Runs after either branch, so the flag is cleared after both success and failure.
        updateState(state.copy(isSending = false))
    }

    private fun handleTransferSuccess(data: TransactionResult) {
        sendEvent(ScreenEvent.OpenSuccessScreen(data))
    }

    private fun handleError(error: ExecutionError) {
        // Expected errors show their own message, or an empty string if that is null; any other
        // error shows a generic localized text.
        val message = if (error is ExecutionError.Expected) {
            error.data.message ?: ""
        } else {
            ResourcesUtils.getString(R.string.error_something_went_wrong)
        }
        sendEvent(ScreenEvent.ShowError(message))
    }

    private fun updateState(newState: ScreenState) {
        _stateFlow.value = newState
    }

    /**
     * Sends from a new coroutine, so callers never suspend.
     */
    private fun sendEvent(event: ScreenEvent) = viewModelScope.launch {
        _eventChannel.send(event)
    }

    fun onBackClicked() {
        sendEvent(ScreenEvent.GoBack)
    }

    /**
     * Needed because the view model takes constructor arguments: it passes in the transfer details
     * and a business account model from provideModel.
     */
    class Factory(private val data: TransferDetailsScreenData) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            @Suppress("UNCHECKED_CAST")
            return TransferConfirmationScreenViewModel(
                businessAccountModel = provideModel<BusinessAccountModel>(),
                data = data
            ) as T
        }
    }
}
