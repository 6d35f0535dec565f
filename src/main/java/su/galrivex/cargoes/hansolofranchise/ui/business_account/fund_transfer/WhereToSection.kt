/*
 * Renders the recipient part of the fund transfer list: a titled container holding a gray card
 * with the recipient wallet item. That item shows the recipient currently selected in the screen
 * state and forwards taps to the view model's recipient selector handler.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account.fund_transfer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.ui.business_account.GrayCard
import su.galrivex.cargoes.hansolofranchise.ui.business_account.SelectRecipientWalletItem
import su.galrivex.cargoes.hansolofranchise.ui.business_account.TitledContainer

internal class WhereToSection(
    private val state: ScreenState,
    private val viewModel: FundTransferScreenViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            TitledContainer(
                title = stringResource(R.string.title_where_to),
                content = { GrayCard {
                    // Clickability is tied to state.isSending, so the recipient selector cannot be
                    // opened while a send is in progress.
                    SelectRecipientWalletItem(
                        wallet = state.selectedRecipient,
                        isClickable = !state.isSending,
                        onClicked = viewModel::onRecipientSelectorClicked
                    )
                } }
            )
        }
    }
}
