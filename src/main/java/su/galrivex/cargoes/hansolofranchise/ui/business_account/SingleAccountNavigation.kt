package su.galrivex.cargoes.hansolofranchise.ui.business_account

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import su.galrivex.cargoes.hansolofranchise.ui.business_account.payment_schedule.PaymentScheduleScreen as PaymentSchedule

typealias ShowBottomSheetType = (@Composable ColumnScope.() -> Unit) -> Unit
typealias HideBottomSheetType = () -> Unit
typealias PopBackStackType = () -> Unit

/** Drops the sheet content once the sheet is hidden, so a closed sheet composes nothing. */
internal suspend fun observeSheetState(state: ModalBottomSheetState, content: MutableState<(@Composable ColumnScope.() -> Unit)?>) =
    snapshotFlow { state.isVisible }.collect { if (!it) content.value = null }

/** The details start route carries placeholders only, so the ids from the arguments are opened on top of it. */
internal fun navigateOnStart(navController: NavHostController, fragment: SingleAccountFragment) {
    if (navController.currentDestination?.route == Screens.TRANSACTION_DETAILS)
        navController.navigate(Screens.getTransactionDetails(fragment.args.walletId, fragment.args.transactionId.orEmpty()))
}

@Composable
internal fun singleAccountBody(
    navController: NavHostController, startDest: String, fragment: SingleAccountFragment,
    showBottomSheet: ShowBottomSheetType, hideBottomSheet: HideBottomSheetType, back: PopBackStackType,
) = NavHostContent(navController, startDest, fragment, showBottomSheet, hideBottomSheet, back)()

// Destination bodies of NavHostContent; the route classes get the entry NavHost provides to its content.
@Composable
private fun entry() = LocalViewModelStoreOwner.current as NavBackStackEntry

@Composable
internal fun MainScreen(
    fragment: SingleAccountFragment, navController: NavHostController,
    showBottomSheet: ShowBottomSheetType, hideBottomSheet: HideBottomSheetType,
) = BusinessAccountScreen(
    walletId = fragment.args.walletId, accountType = fragment.args.accountType, navController = navController,
    showBottomSheet = showBottomSheet, hideBottomSheet = hideBottomSheet, onBackPressed = fragment::onBackPressed,
)

@Composable
internal fun AnimatedContentScope.TransactionDetailsScreen(fragment: SingleAccountFragment, startDestination: String, popBackStack: PopBackStackType) =
    TransactionDetailsRoute(fragment, startDestination, popBackStack)(this, entry(), currentComposer, 0)

@Composable
internal fun AnimatedContentScope.InputTransactionSumScreen(navController: NavHostController) =
    InputCostRoute(navController)(this, entry(), currentComposer, 0)

@Composable
internal fun AnimatedContentScope.TransferScreen(
    fragment: SingleAccountFragment, navController: NavHostController, showBottomSheet: ShowBottomSheetType,
    hideBottomSheet: HideBottomSheetType, startDestination: String, popBackStack: PopBackStackType,
) = FundTransferRoute(fragment, navController, showBottomSheet, hideBottomSheet, startDestination, popBackStack)(this, entry(), currentComposer, 0)

@Composable
internal fun AnimatedContentScope.TransferWithArgsScreen(
    fragment: SingleAccountFragment, navController: NavHostController, showBottomSheet: ShowBottomSheetType,
    hideBottomSheet: HideBottomSheetType, startDestination: String, popBackStack: PopBackStackType,
) = FundTransferWithArgsRoute(fragment, navController, showBottomSheet, hideBottomSheet, startDestination, popBackStack)(this, entry(), currentComposer, 0)

@Composable
internal fun AnimatedContentScope.TransferDetailsScreen(navController: NavHostController) =
    TransferConfirmationRoute(navController)(this, entry(), currentComposer, 0)

@Composable
internal fun PaymentScheduleScreen(fragment: SingleAccountFragment, popBackStack: PopBackStackType) =
    PaymentSchedule(fragment.args.walletId, popBackStack)
