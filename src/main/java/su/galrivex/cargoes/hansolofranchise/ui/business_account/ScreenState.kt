package su.galrivex.cargoes.hansolofranchise.ui.business_account

import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Balance
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Transaction
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Wallet
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.WalletOptions
import su.galrivex.cargoes.hansolofranchise.ui.data.business_account.ChipsData
import su.galrivex.cargoes.hansolofranchise.ui.data.business_account.DateRangeFilterData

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
    val transactions: List<Transaction> = emptyList()
) {
    /**
     * False until a wallet is loaded.
     */
    val isTransferEnabled: Boolean
        get() = wallet?.isTransferEnabled ?: false

    val walletOptions: List<WalletOptions>
        get() {
            // No options are shown before initialization ends or after an error, even if a wallet
            // is already loaded.
            if (hasError or isInitialization) return emptyList()
            // A missing wallet or options list yields an empty list, and null entries are dropped.
            return wallet?.options.orEmpty().filterNotNull()
        }
}
