/*
 * Shows the transfer confirmation screen for details that the preceding screen placed in its saved
 * state under "TRANSFER_DETAILS".
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import su.galrivex.cargoes.hansolofranchise.ui.business_account.fund_transfer.TransferDetailsScreenData
import su.galrivex.cargoes.hansolofranchise.ui.business_account.transfer_confirmation.TransferConfirmationScreen

internal class TransferConfirmationRoute(
    private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        // Because the value is read from previousBackStackEntry, it must be set on the entry below
        // before this route opens. With no previous entry or no stored value, the screen renders
        // nothing.
        val transferDetailsScreenData = navController.previousBackStackEntry
            ?.savedStateHandle
            ?.get<TransferDetailsScreenData>("TRANSFER_DETAILS")
        transferDetailsScreenData?.let {
            TransferConfirmationScreen(it, navController = navController)
        }
    }

}
