/*
 * Shows the details of one transaction, taking the wallet and transaction ids from the route
 * arguments and the account type from the fragment's arguments.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

import su.galrivex.cargoes.hansolofranchise.ui.business_account.transaction_details.TransactionDetailScreen

internal class TransactionDetailsRoute(
    private val fragment: SingleAccountFragment,
    private val startDestination: String,
    private val popBackStack: () -> Unit,
) : @Composable (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        // Both "WALLET_ID" and "TRANSACTION_ID" must be present as strings; if either is missing,
        // nothing is drawn. Back exits the fragment when this screen is the start destination, and
        // otherwise pops the back stack.
        backStackEntry.arguments?.getString("WALLET_ID")?.let { walletId ->
            backStackEntry.arguments?.getString("TRANSACTION_ID")?.let { transactionId ->
                TransactionDetailScreen(
                    accountType = fragment.args.accountType,
                    walletId = walletId,
                    transactionId = transactionId,
                    onBackClicked = BackHandlerTransactionDetails(startDestination, fragment, popBackStack),
                )
            }
        }
    }

}
