/*
 * Fills the finances screen's lazy list with three items in a fixed order: the current wallet,
 * other accounts and upcoming payments. The class is itself a function of LazyListScope, so an
 * instance can be passed wherever list content is expected. Each item reads screenState.value
 * inside its own composable content, so a state change recomposes the items. Clicks are passed up
 * through the constructor callbacks rather than handled here.
 */
package su.galrivex.cargoes.hansolofranchise.ui.my_finances

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.State
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Wallet
import su.galrivex.cargoes.hansolofranchise.data.api.dto.account.PaymentItem
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData
import su.galrivex.cargoes.hansolofranchise.ui.views.BlockErrorView

import ui.theme.Modifiers
import ui.theme.colors

// List items of the finances screen: current wallet, other accounts and upcoming payments.
internal class MyFinancesListContent(
    private val onBusinessAccountClicked: () -> Unit,
    private val onTransferClicked: () -> Unit,
    private val onPaymentScheduleClicked: () -> Unit,
    private val onShowHelpDialog: (HelpHintData) -> Unit,
    private val screenState: State<MyFinancesScreenData>,
    private val onAccountClicked: (Wallet) -> Unit,
    private val onUpcomingPaymentsClicked: (PaymentItem) -> Unit,
) : (LazyListScope) -> Unit {

    /**
     * Adds exactly three items on each call, and their order here sets their order on screen.
     */
    override fun invoke(listScope: LazyListScope) {
        listScope.item()
        {
            // Only Error swaps the wallet card for the error view; Unknown, Loading and Success
            // all show BusinessAccountItemView with whatever currentWallet holds.
            if(screenState.value.currentWalletState == MyFinancesBlockState.Error){
                BlockErrorView(modifier = Modifiers.modifierFillMaxWidth
                    .heightIn(min = 80.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(colors.base.white)
                    .padding(horizontal = 16.dp))
            }else{
                BusinessAccountItemView(
                    currentWallet = screenState.value.currentWallet,
                    onBusinessAccountClick = onBusinessAccountClicked,
                    onTransferClick = onTransferClicked,
                    onPaymentScheduleClicked = onPaymentScheduleClicked,
                    onShowHelpDialog = onShowHelpDialog,
                )
            }
        }

        // The block state and the account list are passed separately and unchanged, with no
        // branching on state in this class.
        listScope.item(){
            OtherAccountsBlockView(
                screenState.value.otherAccountsState,
                screenState.value.otherAccounts,
                onAccountClicked
            )
        }

        // Follows the same pattern as other accounts, passing the payments block state, its list
        // and the click callback.
        listScope.item(){
            UpcomingPaymentsBlockView(
                screenState.value.upcomingPaymentsState,
                screenState.value.upcomingPayments,
                onUpcomingPaymentsClicked
            )
        }


    }
}
