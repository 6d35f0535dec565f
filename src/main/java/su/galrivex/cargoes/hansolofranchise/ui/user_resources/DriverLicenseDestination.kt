/*
 * Shows the driver licence screen with data that the previous screen saved under
 * "DriverLicenseData". Unlike the contracts destination, it takes no bottom-sheet callbacks.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.DriverLicenseScreenData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.driver_license.AddDriverLicenseScreen

internal class DriverLicenseDestination(
    private val navController: NavHostController
) {
    // Arguments come from the saved state of the previous back stack entry
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = content@{
        // A missing previous entry or a missing value ends this content early, so nothing is
        // drawn.
        val data =
            navController.previousBackStackEntry?.savedStateHandle?.get<DriverLicenseScreenData>(
                "DriverLicenseData"
            ) ?: return@content
        AddDriverLicenseScreen(navController, data)
    }
}
