/*
 * Keeps the transaction-type choice for a filter screen, starting from the passed screen data.
 * Clicks and reset change a private selected list, and each change publishes a complete new
 * SelectionShowing state. Applying sends the current selection once through an unbounded channel
 * that the screen collects as a flow. Each click handler updates the selection first, then
 * visibility, then state, since each step reads the field the previous one wrote.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.transaction_types_selection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters.TransactionTypeForFilter

class TransactionTypesSelectionViewModel(
    private val screenData: TransactionTypesSelectionScreenData
) : ViewModel() {

    /**
     * With unlimited capacity, send never suspends; events sent while nobody collects wait in the
     * buffer, and receiveAsFlow hands each one to a single collector only once.
     */
    private val screenEventChannel = Channel<TransactionTypesSelectionScreenEvent>(Channel.UNLIMITED)
    val screenEventFlow: Flow<TransactionTypesSelectionScreenEvent>
        get() = screenEventChannel.receiveAsFlow()

    /**
     * The initial state mirrors the fields below, so the apply button starts visible only when the
     * caller passed a non-empty selection.
     */
    private val mutableScreenState = MutableStateFlow<TransactionTypesSelectionScreenState>(
        TransactionTypesSelectionScreenState.SelectionShowing(
            screenData.types,
            screenData.selectedTypes,
            screenData.selectedTypes.isNotEmpty()
        )
    )
    val screenStateFlow: StateFlow<TransactionTypesSelectionScreenState>
        get() = mutableScreenState.asStateFlow()

    private var selectedTypes: List<TransactionTypeForFilter> = screenData.selectedTypes
    private var applyButtonVisibility = selectedTypes.isNotEmpty()

    fun onTransactionTypeClicked(transactionTypeCodeName: String, isSelected: Boolean) {
        updateSelectedTransactionTypes(transactionTypeCodeName, isSelected)
        setApplyButtonVisibility()
        setScreenStateToSelectionShowing()
    }

    fun onResetButtonClicked() {
        resetSelectedTransactionTypeCodes()
        setApplyButtonVisibility()
        setScreenStateToSelectionShowing()
    }

    fun onApplyButtonClicked() {
        val screenEvent = TransactionTypesSelectionScreenEvent.ShowTransactionsFilters(
            selectedTypes
        )
        sendScreenEvent(screenEvent)
    }

    private fun updateSelectedTransactionTypes(
        transactionTypeCodeName: String, isSelected: Boolean
    ) {
        // Matches the click by code name; types with a null code never match, and an unmatched
        // name returns without changing anything.
        val type = screenData.types.find { transactionType ->
            transactionType.code?.name == transactionTypeCodeName
        } ?: return
        // New lists are built instead of mutating, so each emitted state gets its own list; e.g.
        // selecting B with [A] gives [A, B], then deselecting A gives [B].
        selectedTypes = if (isSelected) {
            selectedTypes + type
        } else {
            selectedTypes - type
        }
    }

    private fun setApplyButtonVisibility() {
        // Also true whenever the screen opened with a selection; e.g. opened with [A], a reset
        // leaves [] yet the button stays visible.
        applyButtonVisibility =
            selectedTypes.isNotEmpty() || screenData.selectedTypes.isNotEmpty()
    }

    private fun resetSelectedTransactionTypeCodes() {
        selectedTypes = listOf()
    }

    private fun setScreenStateToSelectionShowing() {
        mutableScreenState.value = TransactionTypesSelectionScreenState.SelectionShowing(
            screenData.types,
            selectedTypes,
            applyButtonVisibility
        )
    }

    private fun sendScreenEvent(
        screenEvent: TransactionTypesSelectionScreenEvent
    ) {
        // send is suspending, so it runs in a coroutine tied to the ViewModel's lifetime.
        viewModelScope.launch {
            screenEventChannel.send(screenEvent)
        }
    }
}
