/*
 * Builds the navigation graph for the account screens, mapping each route string to its screen
 * composable. Every screen shares one navController, the fragment and the show, hide and
 * back-stack callbacks, so they all move through the same stack. Screens that can finish a flow
 * also get startDestination so they can return to the graph's start. Data passes between routes
 * through saved state rather than route arguments, except on the transaction-details pattern.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.TransactionResult
import su.galrivex.cargoes.hansolofranchise.ui.business_account.success_transfer.SuccessTransferScreen

class NavHostContent(
    private val navController: NavHostController,
    private val startDestination: String,
    private val fragment: SingleAccountFragment,
    private val showBottomSheet: ShowBottomSheetType,
    private val hideBottomSheet: HideBottomSheetType,
    private val popBackStack: PopBackStackType,
) {

    @Composable
    operator fun invoke() {
        // startDestination must equal one of the routes declared below, or NavHost cannot build
        // the graph.
        NavHost(navController = navController, startDestination = startDestination, modifier = Modifier) {
            composable("MAIN") {
                MainScreen(
                    fragment = fragment,
                    navController = navController,
                    showBottomSheet = showBottomSheet,
                    hideBottomSheet = hideBottomSheet
                )
            }

            // The graph may start on this pattern with no IDs (then the screen stays empty and
            // navigateOnStart opens the IDs on top), so both arguments may be null.
            composable(
                route = "TRANSACTION_DETAILS/{WALLET_ID}/{TRANSACTION_ID}",
                arguments = listOf(
                    navArgument("WALLET_ID") { type = NavType.StringType; nullable = true },
                    navArgument("TRANSACTION_ID") { type = NavType.StringType; nullable = true }
                )
            ) {
                TransactionDetailsScreen(
                    fragment = fragment,
                    startDestination = startDestination,
                    popBackStack = popBackStack
                )
            }

            composable("INPUT_TRANSACTION_SUM") {
                // Only the controller is passed, so this screen gets neither the fragment nor the
                // sheet callbacks.
                InputTransactionSumScreen(navController = navController)
            }

            composable("TRANSFER") {
                TransferScreen(
                    fragment = fragment,
                    navController = navController,
                    showBottomSheet = showBottomSheet,
                    hideBottomSheet = hideBottomSheet,
                    startDestination = startDestination,
                    popBackStack = popBackStack
                )
            }

            // The route declares no arguments, so whatever this screen needs beyond the shared
            // dependencies cannot come from the route string.
            composable("TRANSFER_WITH_ARGS") {
                TransferWithArgsScreen(
                    fragment = fragment,
                    navController = navController,
                    showBottomSheet = showBottomSheet,
                    hideBottomSheet = hideBottomSheet,
                    startDestination = startDestination,
                    popBackStack = popBackStack
                )
            }

            composable("TRANSFER_DETAILS") {
                TransferDetailsScreen(
                    navController = navController
                )
            }

            // Expects the screen that navigated here to have stored a TransactionResult under
            // TRANSACTION_RESULT in its own savedStateHandle first.
            composable("SUCCESS_TRANSFER") {
                // previousBackStackEntry is that screen's entry; if there is none or it holds no
                // result, let is skipped and this destination draws nothing.
                navController.previousBackStackEntry?.savedStateHandle
                    ?.get<TransactionResult>("TRANSACTION_RESULT")
                    ?.let { transactionResult ->
                        SuccessTransferScreen(
                            transactionResult = transactionResult,
                            onCloseClick = NavigateToMain(
                                navController = navController,
                                startDestination = startDestination,
                            )
                        )
                    }
            }

            // Back from here goes through popBackStack, which hands over to the fragment when the
            // stack cannot pop.
            composable("PAYMENT_SCHEDULE") {
                PaymentScheduleScreen(
                    fragment = fragment,
                    popBackStack = popBackStack
                )
            }
        }
    }
}
