/*
 * Wraps the sender wallet selector in a titled container so it can sit as one item of the fund
 * transfer lazy list. The same state and view model are passed straight through to
 * SenderWalletSection, which does the actual rendering.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account.fund_transfer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.ui.business_account.TitledContainer

internal class WhereFromSection(
    private val state: ScreenState,
    private val viewModel: FundTransferScreenViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            TitledContainer(
                title = stringResource(R.string.title_where_from),
                content = {
                    SenderWalletSection(
                        state = state,
                        viewModel = viewModel
                    )
                }
            )
        }
    }
}
