/*
 * Turns one-off screen events from the fund transfer view model into UI effects: bottom sheets,
 * navigation or an error toast. Sheet events pass composable content to the injected
 * showBottomSheet callback. Each sheet's close or pick action calls hideBottomSheet, so a
 * selection reaches the view model before the sheet closes. Navigation events first store their
 * payload under a fixed key in the current back stack entry's saved state, then navigate to a
 * route.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account.fund_transfer

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import su.galrivex.cargoes.hansolofranchise.ui.business_account.SelectRecipientBottomSheet
import su.galrivex.cargoes.hansolofranchise.ui.business_account.SelectSenderBottomSheet
import su.galrivex.cargoes.hansolofranchise.utils.view.showErrorToast
import ui.HintBottomSheet

class ScreenEventHandler(
    private val navController: NavController,
    private val showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
    private val hideBottomSheet: () -> Unit,
    private val viewModel: FundTransferScreenViewModel,
) {

    suspend fun handle(event: ScreenEvent) {
        // Read once before the when, so payloads land on the entry that was current before
        // navigate pushes the next destination. With no current entry the payload is dropped but
        // navigation still runs.
        val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle

        when (event) {
            is ScreenEvent.OpenSelectSenderDialog -> {
                showBottomSheet {
                    SelectSenderBottomSheet(
                        { hideBottomSheet() },
                        {
                            // The view model gets the picked sender first, then the sheet is
                            // dismissed.
                            viewModel.onSenderSelected(it)
                            hideBottomSheet()
                        },
                        event.selected,
                        event.wallets,
                    )
                }
            }
            is ScreenEvent.OpenSelectRecipientDialog -> {
                showBottomSheet {
                    SelectRecipientBottomSheet(
                        { hideBottomSheet() },
                        {
                            viewModel.onRecipientSelected(it)
                            hideBottomSheet()
                        },
                        event.selected,
                        event.wallets,
                    )
                }
            }
            is ScreenEvent.OpenInputTransferSumDialog -> {
                // This store has to come before navigate, because navigate changes which entry is
                // current.
                savedStateHandle?.set("INPUT_TRANSACTION_DATA", event.data)
                navController.navigate("INPUT_TRANSACTION_SUM")
            }
            is ScreenEvent.OpenSuccessScreen -> {
                savedStateHandle?.set("TRANSACTION_RESULT", event.transactionResult)
                navController.navigate("SUCCESS_TRANSFER")
            }
            is ScreenEvent.ShowError -> showErrorToast(event.message)
            is ScreenEvent.ShowHint -> {
                showBottomSheet {
                    // The hide callback itself is passed as the close handler, so closing the hint
                    // only dismisses the sheet.
                    HintBottomSheet(
                        title = event.helpHintData.title,
                        description = event.helpHintData.text,
                        onCloseClick = hideBottomSheet
                    )
                }
            }
            is ScreenEvent.OpenDetailsScreen -> {
                savedStateHandle?.set("TRANSFER_DETAILS", event.data)
                navController.navigate("TRANSFER_DETAILS")
            }
        }
    }
}
