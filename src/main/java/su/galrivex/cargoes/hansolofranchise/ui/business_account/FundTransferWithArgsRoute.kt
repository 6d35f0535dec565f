/*
 * Renders the fund transfer screen for the variant that receives a set of allowed transfer methods
 * from the fragment's arguments, rather than a wallet id and account type.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import su.galrivex.cargoes.hansolofranchise.ui.business_account.fund_transfer.FunTransferScreen

internal class FundTransferWithArgsRoute(
    private val fragment: SingleAccountFragment,
    private val navController: NavHostController,
    private val showBottomSheet: (content: @Composable (ColumnScope) -> Unit) -> Unit,
    private val hideBottomSheet: () -> Unit,
    private val startDestination: String,
    private val popBackStack: () -> Unit,
) : @Composable (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        // Null entries are dropped from availableMethods before it becomes an array, and a null
        // list passes types as null. Back uses BackHandlerTransferWithArgs, which exits the
        // fragment only when startDestination is "TRANSFER_WITH_ARGS".
        FunTransferScreen(
            types = fragment.args.availableMethods?.filterNotNull()?.toTypedArray(),
            navController = navController,
            showBottomSheet = showBottomSheet,
            hideBottomSheet = hideBottomSheet,
            onBack = BackHandlerTransferWithArgs(startDestination, fragment, popBackStack),
        )
    }

}
