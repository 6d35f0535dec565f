/*
 * Bundles account balances with separate loading and error flags; nothing stops both flags being
 * true at once.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard

import su.galrivex.cargoes.hansolofranchise.data.api.dto.account.AccountBalance

data class AccountBalanceData(
    val accountBalances: List<AccountBalance>,
    val isCreatePaymentInvoice: Boolean,
    val isLoading: Boolean,
    val isError: Boolean
)
