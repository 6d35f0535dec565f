/*
 * Shows the personal info screen with an optional id and optional personal info taken from the
 * previous entry's saved state, together with the bottom-sheet callbacks.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.DriverPersonalInfo
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.personal_info.PersonalInfoScreen

internal class PersonalInfoDestination(
    private val navController: NavHostController,
    private val showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
    private val hideBottomSheet: () -> Unit
) {
    // The screen is shown even when no arguments were passed
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val savedStateHandle = navController.previousBackStackEntry?.savedStateHandle
        PersonalInfoScreen(
            navController,
            savedStateHandle?.get<String>("ID"),
            savedStateHandle?.get<DriverPersonalInfo>("DriverPersonalInfo"),
            showBottomSheet = showBottomSheet,
            hideBottomSheet = hideBottomSheet
        )
    }
}
