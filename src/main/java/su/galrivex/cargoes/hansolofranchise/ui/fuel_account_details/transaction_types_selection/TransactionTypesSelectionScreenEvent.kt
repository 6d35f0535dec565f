/*
 * Defines the one-shot event the selection screen emits when the user applies, carrying the chosen
 * transaction types back.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.transaction_types_selection

import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters.TransactionTypeForFilter

sealed class TransactionTypesSelectionScreenEvent {
    data class ShowTransactionsFilters(val selectedTransactionTypes: List<TransactionTypeForFilter>) : TransactionTypesSelectionScreenEvent()
}
