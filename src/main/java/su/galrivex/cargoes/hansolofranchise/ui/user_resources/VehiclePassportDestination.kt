/*
 * Renders the add-vehicle-passport screen as a navigation destination, reading its data from the
 * previous back stack entry's saved state under "VehiclePassportData".
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.data.VehiclePassportData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.vehicle_passport.AddVehiclePassportScreen

class VehiclePassportDestination(private val navController: NavHostController) {
    @Composable operator fun invoke(
        contentScope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // The caller must store this value before navigating here; if the value or the previous
        // entry is missing, nothing is composed.
        navController.previousBackStackEntry?.savedStateHandle?.get<VehiclePassportData>("VehiclePassportData")?.let {
            AddVehiclePassportScreen(
                navController = navController,
                data = it,
            )
        }
    }
}
