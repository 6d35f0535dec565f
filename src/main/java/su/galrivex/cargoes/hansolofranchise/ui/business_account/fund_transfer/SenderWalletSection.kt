/*
 * Shows the selected sender wallet and its withdrawable balance in a gray card, and sends taps on
 * it to the view model's sender selector handler.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account.fund_transfer

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import su.galrivex.cargoes.hansolofranchise.ui.business_account.GrayCard
import su.galrivex.cargoes.hansolofranchise.ui.business_account.SelectWalletItem

@Composable
fun ColumnScope.SenderWalletSection(state: ScreenState, viewModel: FundTransferScreenViewModel) {
    GrayCard {
        // Tapping works only with more than one sender wallet and no transfer in progress. For
        // example, two wallets while idle is clickable, but a single wallet never is.
        SelectWalletItem(
            wallet = state.selectedSender,
            availableBalance = state.availableBalanceForWithdrawal,
            isClickable = state.senderWallets.size > 1 && ! state.isSending,
            onClicked = { viewModel.onSenderSelectorClicked() }
        )
    }
}
