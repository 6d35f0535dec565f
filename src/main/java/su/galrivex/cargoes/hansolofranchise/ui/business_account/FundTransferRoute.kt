/*
 * Renders the fund transfer screen as a navigation destination. It fills the screen with the
 * wallet id and account type from the fragment's arguments and passes the bottom sheet callbacks
 * through unchanged.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import su.galrivex.cargoes.hansolofranchise.ui.business_account.fund_transfer.FunTransferScreen

internal class FundTransferRoute(
    private val fragment: SingleAccountFragment,
    private val navController: NavHostController,
    private val showBottomSheet: (content: @Composable (ColumnScope) -> Unit) -> Unit,
    private val hideBottomSheet: () -> Unit,
    private val startDestination: String,
    private val popBackStack: () -> Unit,
) : @Composable (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        // The back action is a BackHandlerTransfer. When startDestination equals "TRANSFER", the
        // press goes to fragment.onBackPressed, so leaving the first screen exits the fragment;
        // any other start destination calls popBackStack instead.
        FunTransferScreen(
            walletId = fragment.args.walletId,
            accountType = fragment.args.accountType,
            navController = navController,
            showBottomSheet = showBottomSheet,
            hideBottomSheet = hideBottomSheet,
            onBack = BackHandlerTransfer(startDestination, fragment, popBackStack),
        )
    }

}
