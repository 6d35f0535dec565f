/*
 * Builds one checkbox list item for each transaction type available to the filter, sorted by the
 * ordinal of its code, and checks each item whose code matches a selected type.
 * createSelectionListItems clears the reused listItems buffer, refills it and returns a copy, so
 * the list a caller gets stays the same across later calls.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.fuel_account_details.filters

import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes.CHECKBOX
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.data.SelectionData
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters.TransactionTypeForFilter

internal class TransactionTypesSelectionGenerator {

    private val listItems = mutableListOf<ListItem>()

    fun createSelectionListItems(
        transactionTypes: List<TransactionTypeForFilter>,
        selectedTransactionTypes: List<TransactionTypeForFilter>,
    ): List<ListItem> {
        clearListItems()
        addTransactionTypeSelectionListItems(transactionTypes, selectedTransactionTypes)
        // toList returns a new list, so the next call's clear does not change the result already
        // handed out.
        return listItems.toList()
    }

    private fun clearListItems() {
        listItems.clear()
    }

    private fun addTransactionTypeSelectionListItems(
        transactionTypes: List<TransactionTypeForFilter>,
        selectedTransactionTypes: List<TransactionTypeForFilter>,
    ) {
        // sortedBy puts types with a null code first, because their selector gives null.
        val transactionTypesSelectionListItems = transactionTypes
            .sortedBy { it.code?.ordinal }
            .map {
                createTransactionTypeSelectionListItem(
                    transactionType = it,
                    selectedTransactionTypes = selectedTransactionTypes,
                )
            }
        listItems += transactionTypesSelectionListItems
    }

    /**
     * The item is checked when a selected type has the same code, even if it is a different
     * object. A type whose code is null has a null id, and it is checked when any selected type
     * also has a null code.
     */
    private fun createTransactionTypeSelectionListItem(
        transactionType: TransactionTypeForFilter,
        selectedTransactionTypes: List<TransactionTypeForFilter>,
    ) = ListItem(
        type = CHECKBOX,
        id = transactionType.code?.name,
        data = SelectionData(
            name = transactionType.displayName,
            isSelected = selectedTransactionTypes.any { it.code == transactionType.code },
        ),
    )
}
