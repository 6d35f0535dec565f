/*
 * Reacts to one-shot screen events by logging analytics where relevant and then either navigating
 * or opening the date picker sheet. The sheet content gets the same hideBottomSheet and view
 * model, so confirming or dismissing inside the sheet closes it again.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import su.galrivex.cargoes.hansolofranchise.analytics.screens.business_account.BusinessAccountAnalytics

internal class ScreenEventHandler(
    private val navController: NavController,
    private val showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
    private val hideBottomSheet: () -> Unit,
    private val viewModel: BusinessAccountViewModel,
) : suspend (ScreenEvent) -> Unit {

    override suspend fun invoke(event: ScreenEvent) {
        // Events that carry data are matched with is, and singleton events are matched by
        // equality. An event that matches no branch is ignored.
        when {
            event is ScreenEvent.OpenTransactionDetailsScreen -> {
                BusinessAccountAnalytics.sendTransactionItemClickEvent()
                // The route is built from the event's wallet id and transaction id.
                navController.navigate(
                    Screens.getTransactionDetails(
                        event.walletId,
                        event.id
                    )
                )
            }

            event == ScreenEvent.OpenTransferScreen -> {
                BusinessAccountAnalytics.sendWithdrawBtnClickEvent()
                navController.navigate(
                    "TRANSFER"
                )
            }

            // Unlike the other branches, this one sends no analytics event.
            event == ScreenEvent.OpenPaymentSchedule -> PaymentScheduleAction(navController)()

            event is ScreenEvent.OpenDateRangeFilter -> {
                BusinessAccountAnalytics.sendTransactionsFilterSettingsClickEvent()
                showBottomSheet {
                    DatePickerSheetContent(
                        event = event,
                        hideBottomSheet = hideBottomSheet,
                        viewModel = viewModel
                    ).run { Content() }
                }
            }
        }
    }
}
