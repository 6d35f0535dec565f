/*
 * Holds the state of the fuel account details screen: account balance, filter options, trucks,
 * initial and applied transaction filters, a summary, the transactions loaded so far with their
 * total count, user roles and display flags.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details

import su.galrivex.cargoes.hansolofranchise.core.entities.FuelAccountTruck
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.Transaction
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.TransactionsSummary
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters.TransactionTypeForFilter
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters.TransactionsFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.user.UserRole
import su.galrivex.cargoes.hansolofranchise.data.api.dto.account.AccountBalance

data class FuelAccountDetailsScreenData(
    val accountBalance: AccountBalance? = null,
    val transactionTypeForFilters: List<TransactionTypeForFilter> = listOf(),
    val trucks: List<FuelAccountTruck> = listOf(),
    val initialFilters: TransactionsFilters? = null,
    val appliedFilters: TransactionsFilters? = initialFilters,
    val transactionsSummary: TransactionsSummary? = null,
    val transactions: List<Transaction> = listOf(),
    val transactionsTotalCount: Int = 0,
    val isFiltersApplied: Boolean = false,
    val isTransactionsNextPageLoadingFailed: Boolean = false,
    val userRoles: List<UserRole> = listOf(),
    val isViewTransactions: Boolean = false,
    val isCreatePaymentInvoice: Boolean = false
) {

    /**
     * True once the loaded list reaches the reported total; for example, 20 of 50 gives false and
     * 50 of 50 gives true, while the defaults (0 of 0) also give true.
     */
    val isAllTransactionsLoaded: Boolean get() = transactionsTotalCount <= transactions.size
}
