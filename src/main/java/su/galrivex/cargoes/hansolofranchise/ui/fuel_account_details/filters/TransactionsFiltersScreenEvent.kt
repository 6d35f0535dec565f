/*
 * Sealed set of events for the transaction filters screen: four open a truck list, type list or
 * date picker with the current choice and limits, and one carries the finished filters; being
 * sealed, a `when` over them can be exhaustive.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.filters

import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.core.entities.FuelAccountTruck
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters.TransactionTypeForFilter
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters.TransactionsFilters

sealed class TransactionsFiltersScreenEvent {

    data class ShowTruckSelection(
        val trucks: List<FuelAccountTruck>,
        val selectedTruckId: String?
    ): TransactionsFiltersScreenEvent()

    data class ShowTransactionTypesSelection(
        val transactionTypesForFilter: List<TransactionTypeForFilter>,
        val selectedTransactionTypesForFilter: List<TransactionTypeForFilter>
    ): TransactionsFiltersScreenEvent()

    data class ShowPeriodStartDatePicker(
        val date: DateTime,
        val maximumDate: DateTime
    ): TransactionsFiltersScreenEvent()

    /**
     * Unlike the start picker, the end picker is bounded on both sides, with a minimum as well as
     * a maximum date.
     */
    data class ShowPeriodEndDatePicker(
        val date: DateTime,
        val minimumDate: DateTime,
        val maximumDate: DateTime,
    ): TransactionsFiltersScreenEvent()

    data class ShowTransactions(
        val data: TransactionsFilters
    ): TransactionsFiltersScreenEvent()

}
