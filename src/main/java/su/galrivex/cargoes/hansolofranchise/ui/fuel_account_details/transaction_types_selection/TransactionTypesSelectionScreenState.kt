/*
 * Describes what the selection screen renders: every available type, the current choice, and
 * whether the apply button is shown.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.transaction_types_selection

import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters.TransactionTypeForFilter

sealed class TransactionTypesSelectionScreenState {
    data class SelectionShowing(
        val types: List<TransactionTypeForFilter>,
        val selectedTypes: List<TransactionTypeForFilter>,
        val applyButtonVisibility: Boolean
    ) : TransactionTypesSelectionScreenState()
}
