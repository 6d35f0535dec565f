/*
 * Immutable state for a finances screen made of three separately loaded blocks, each with its own
 * MyFinancesBlockState next to its data, plus a refresh flag; every block starts Unknown with null
 * or empty data.
 */
package su.galrivex.cargoes.hansolofranchise.ui.my_finances

import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Wallet
import su.galrivex.cargoes.hansolofranchise.data.api.dto.account.PaymentGroupResponse

/**
 * isLoading is a getter outside the constructor, so equals, hashCode and copy ignore it, and it
 * always follows the three block states.
 */
data class MyFinancesScreenData(
    val isRefreshing: Boolean = false,
    val currentWalletState: MyFinancesBlockState = MyFinancesBlockState.Unknown,
    val currentWallet: Wallet? = null,
    val otherAccountsState: MyFinancesBlockState = MyFinancesBlockState.Unknown,
    val otherAccounts: List<Wallet> = listOf(),
    val upcomingPaymentsState: MyFinancesBlockState = MyFinancesBlockState.Unknown,
    val upcomingPayments: PaymentGroupResponse? = null,
) {

    // true, если загружается хотя бы один из блоков
    val isLoading: Boolean
        get() = currentWalletState == MyFinancesBlockState.Loading ||
            otherAccountsState == MyFinancesBlockState.Loading ||
            upcomingPaymentsState == MyFinancesBlockState.Loading

}
