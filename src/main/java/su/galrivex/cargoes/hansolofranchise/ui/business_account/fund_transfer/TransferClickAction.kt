/*
 * Handles a transfer button click: it sends the withdraw transfer analytics event first, then
 * calls the view model's onTransferClicked, so each click is logged before the transfer starts.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account.fund_transfer

import su.galrivex.cargoes.hansolofranchise.analytics.screens.business_account.BusinessAccountAnalytics

internal class TransferClickAction(
    private val viewModel: FundTransferScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        BusinessAccountAnalytics.sendWithdrawTransferClickEvent()
        viewModel.onTransferClicked()
    }
}
