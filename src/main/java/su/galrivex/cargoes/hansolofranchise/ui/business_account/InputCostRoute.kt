/*
 * Shows the cost input screen using transfer data that the previous screen stored in its saved
 * state under "INPUT_TRANSACTION_DATA".
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import su.galrivex.cargoes.hansolofranchise.ui.business_account.input_cost.InputCostScreen
import su.galrivex.cargoes.hansolofranchise.ui.data.business_account.InputTransferData

internal class InputCostRoute(
    private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        // The data is read from the previous back stack entry, not this one, so the caller must
        // put it there before navigating. If there is no previous entry or no stored value,
        // nothing is drawn.
        val data = navController.previousBackStackEntry
            ?.savedStateHandle
            ?.get<InputTransferData>("INPUT_TRANSACTION_DATA")
        data?.let {
            InputCostScreen(
                navController = navController,
                inputTransferData = it,
            )
        }
    }

}
