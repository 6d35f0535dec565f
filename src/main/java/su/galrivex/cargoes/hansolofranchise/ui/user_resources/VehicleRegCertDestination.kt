/*
 * Renders the add-vehicle-registration-certificate screen as a navigation destination, using data
 * stored under "VehicleRegCertData" in the previous back stack entry's saved state.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.data.VehicleRegCertData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.vehicle_reg_cert.AddVehicleRegCertScreen

class VehicleRegCertDestination(private val navController: NavHostController) {
    @Composable operator fun invoke(
        contentScope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // The screen appears only when both the previous entry and the stored value exist;
        // otherwise this destination composes nothing.
        navController.previousBackStackEntry?.savedStateHandle?.get<VehicleRegCertData>("VehicleRegCertData")?.let {
            AddVehicleRegCertScreen(
                navController = navController,
                data = it,
            )
        }
    }
}
