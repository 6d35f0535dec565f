/*
 * Fills a lazy list with the fund transfer form. The source, destination and sum rows are always
 * added in that order; withdrawal details are added only when the state holds a withdrawal. Each
 * row is built from the same state and view model and invoked at once inside its item.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account.fund_transfer

import androidx.compose.foundation.lazy.LazyListScope
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Withdrawal

internal class FundTransferLazyContent(
    private val state: ScreenState,
    private val viewModel: FundTransferScreenViewModel,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
            item { WhereFromItem(state, viewModel)() }

            item { WhereToItem(state, viewModel)() }

            item { TransactionSumItem(state, viewModel)() }

            state.withdrawal?.let { withdrawal: Withdrawal ->
                item { WithdrawalItem(state, withdrawal)() }
                // Карточка информации о комиссии
                if (state.isCommissionInfoCardVisible) {
                    // The commission card needs both a withdrawal and isCommissionInfoCardVisible;
                    // without a withdrawal it never shows, whatever the flag says.
                    item { CommissionInfoItem(viewModel)() }
                }
            }
        }
    }
}
