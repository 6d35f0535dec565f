/*
 * Draws the "my finances" card on the dashboard from a DashboardElement whose data holds one
 * wallet. Each wallet field is read null-safely up front, so a missing wallet gives null or empty
 * values rather than a crash. A clickable header row sits above BusinessAccountContentView, which
 * gets the balances, loading and error flags, and alerts. The view's clicks are turned into calls
 * to the caller's callbacks, tagged with the wallet's account id.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.AccountType
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard.SingleAccountItemData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard.elements.DashboardElement
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData
import su.galrivex.cargoes.hansolofranchise.ui.views.business_account.BusinessAccountContentView

import ui.clickableWithoutEffect
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

@Composable
fun DashboardMyFinancesElement(
        element: DashboardElement,
        onMyFinancesClicked: () -> Unit,
        onSingleAccountClicked: (accountId: String?, isTransferButton: Boolean) -> Unit,
        onPaymentScheduleClicked: (accountId: String?, accountType: AccountType?) -> Unit,
        onShowHelpDialog: (helpHintData: HelpHintData) -> Unit
) {

    // The cast throws ClassCastException if element.data is any other type, so this composable
    // must only be used for elements carrying SingleAccountItemData.
    val data = element.data as SingleAccountItemData

    // Each value here is null when wallet is null, and also when any nested part along its chain
    // is null.
    val amount = data.wallet?.balance?.current
    val accountId = data.wallet?.account?.accountId
    val accountType = data.wallet?.account?.accountType
    // orEmpty turns a missing name into an empty string, which lets the title below fall back to
    // the generic label.
    val accountDisplayName = data.wallet?.account?.displayName.orEmpty()
    val blockedFunds = data.wallet?.balance?.blockedFunds
    // Takes the first non-null entry of options; it is null when the list is null, empty or all
    // nulls.
    val minimumBalance = data.wallet?.options?.firstOrNull { it != null }
    // Null entries are dropped, and a missing wallet or list yields an empty list, so the view
    // never gets a null list.
    val notifications = data.wallet?.notifications?.filterNotNull().orEmpty()

    // Order matters: the element paddings come before clip and background, so they sit outside the
    // white rounded card, while the final 16dp padding insets the content inside it.
    Column(
            modifier = Modifiers.modifierFillMaxWidth
                    .padding(
                            start = element.itemStartPadding,
                            top = element.itemTopPadding,
                            end = element.itemEndPadding,
                            bottom = element.itemBottomPadding
                    )
                    .clip(RoundedCornerShape(8.dp))
                    .background(colors.base.white)
                    .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The whole header row is the tap target for onMyFinancesClicked, and it shows no ripple.
        Row(
                modifier = Modifiers.modifierFillMaxWidth
                        .clickableWithoutEffect(onClick = onMyFinancesClicked),
                verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the title take all spare width, which pushes the chevron to the
            // right edge.
            Text(
                    text = stringResource(R.string.title_my_finances),
                    modifier = Modifier.weight(1f),
                    style = fonts.h6
            )
            Icon(
                    painter = painterResource(R.drawable.ic_chevron_right),
                    contentDescription = null,
                    tint = colors.primary.gray
            )
        }
        // The two account callbacks differ only in the flag: false for a tap on the account, true
        // for the transfer button. Transfer stays disabled when there is no wallet.
        BusinessAccountContentView(
                isLoading = data.isLoading,
                isError = data.isError,
                title = accountDisplayName.ifEmpty { stringResource(R.string.label_available_funds) },
                accountId = accountId,
                currentBalance = amount,
                blockedFunds = blockedFunds,
                availableWithoutCommission = minimumBalance,
                alertNotifications = notifications,
                isTransferEnabled = data.wallet?.isTransferEnabled ?: false,
                onBusinessAccountClick = {
                    onSingleAccountClicked(accountId, false)
                },
                onTransferClick = {
                    onSingleAccountClicked(accountId, true)
                },
                onPaymentScheduleClicked = {
                    onPaymentScheduleClicked(accountId, accountType)
                },
                onShowHelpDialog = onShowHelpDialog
        )
    }
}
