/*
 * Renders the add-truck-brand screen as a navigation destination, taking its optional brand from
 * the saved state of the entry below it on the back stack.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import su.galrivex.cargoes.hansolofranchise.core.entities.TruckBrand
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_truck_screen.brand.AddTruckBrandScreen

class TruckBrandDestination(private val navController: NavHostController) {
    @Composable operator fun invoke(
        contentScope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // With no previous entry or nothing under "TruckBrandData", the screen still appears and
        // receives null.
        AddTruckBrandScreen(
            navController = navController,
            brand = navController.previousBackStackEntry?.savedStateHandle?.get<TruckBrand?>("TruckBrandData"),
        )
    }
}
