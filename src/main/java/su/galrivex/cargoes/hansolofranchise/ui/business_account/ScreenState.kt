/*
 * Holds one immutable snapshot of the wallet screen: the loaded wallet, its balance, transaction
 * rows, filters, and a flag for each loading phase. The getters below derive paging readiness, day
 * groups, transfer availability and wallet options from those fields on every read, so nothing is
 * cached.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

import org.joda.time.DateTimeZone
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Balance
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Transaction
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Wallet
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.WalletOptions
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.ui.data.business_account.ChipsData
import su.galrivex.cargoes.hansolofranchise.ui.data.business_account.DateRangeFilterData
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns

data class ScreenState(
    val wallet: Wallet? = null,
    val dateRangeFilter: DateRangeFilterData = DateRangeFilterData(),
    val isLoadingNext: Boolean = false,
    val isLoading: Boolean = false,
    val isWalletLoading: Boolean = false,
    val isInitialization: Boolean = true,
    val isRefreshing: Boolean = false,
    val isEmpty: Boolean = false,
    val hasError: Boolean = false,
    val trailerTypeResettable: Boolean = false,
    val endReached: Boolean = false,
    val page: Int = 1,
    val balance: Balance? = null,
    val filters: List<ChipsData> = emptyList(),
    val transactions: List<Transaction> = emptyList(),
    /** Error of a next-page load; the loaded rows stay shown above it. */
    val error: ExecutionError? = null,
    val dateRange: List<DateRangePeriod> = DateRangePeriod.entries
) {
    /**
     * Returns the same list as walletOptions, so both are emptied under the same error and
     * initialization rules.
     */
    val states: List<WalletOptions> get() = walletOptions

    /**
     * Paging may go on only when at least one row is shown, the end was not reached, and neither a
     * page error nor a screen error is set; with an empty list it stays false.
     */
    val isPaginationReady: Boolean get() = transactions.isNotEmpty() && !endReached && error == null && !hasError

    /** Transactions grouped under their day, in list order. */
    val transactionRows: Map<String, List<Transaction>>
        get() = transactions.groupBy { JodaFormatPatterns.dayMonthYear(it.createdDate.value.withZone(DateTimeZone.getDefault())) }

    /**
     * False until a wallet is loaded.
     */
    val isTransferEnabled: Boolean
        get() = wallet?.isTransferEnabled ?: false

    val walletOptions: List<WalletOptions>
        get() {
            // While isInitialization is true (its default) or hasError is set, no options are
            // offered even if a wallet is already present.
            if (hasError or isInitialization) return emptyList()
            // A null options list gives an empty result, and null entries are dropped.
            return wallet?.options.orEmpty().filterNotNull()
        }
}
