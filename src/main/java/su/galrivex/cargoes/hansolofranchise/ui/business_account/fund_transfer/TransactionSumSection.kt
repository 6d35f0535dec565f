/*
 * Renders the transfer-amount row of the fund transfer list as a selection element. It shows the
 * current withdrawal amount, or a hint formatted from zero, and surfaces the amount error from the
 * screen state. On tap it logs an analytics event before asking the view model to open amount
 * input.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account.fund_transfer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.analytics.screens.business_account.BusinessAccountAnalytics
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import ui.SelectionElement

internal class TransactionSumSection(
    private val state: ScreenState,
    private val viewModel: FundTransferScreenViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            // The value stays null until the state holds a withdrawal that has an amount.
            SelectionElement(
                title = stringResource(R.string.title_transaction_sum),
                onClick = {
                    BusinessAccountAnalytics.sendWithdrawAmountClickEvent()
                    viewModel.onInputTransferSumClicked()
                },
                error = state.transferSumError,
                value = state.withdrawal?.amount?.displayName,
                hint = FormatUtils.formatPrice(.0)
            )
        }
    }
}
