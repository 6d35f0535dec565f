/*
 * Navigates to the "MAIN" route and removes startDestination and every entry above it from the
 * back stack.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

import androidx.navigation.NavHostController
import androidx.navigation.navOptions

internal class NavigateToMain(
    private val navController: NavHostController,
    private val startDestination: String,
) : () -> Unit {

    override fun invoke() {
        navController.navigate("MAIN", navOptions(PopUpToStartDestination(startDestination)))
    }

}
