/*
 * Reads a contracts data object that the previous screen stored under the key "ContractScans" and
 * shows the contracts screen with it, passing the bottom-sheet show and hide callbacks through
 * unchanged. The caller must put this object into its own saved state before navigating here, or
 * nothing is drawn.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.ContractsScreenData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.contracts.AddDriverContractsScreen

internal class ContractsDestination(
    private val navController: NavHostController,
    private val showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
    private val hideBottomSheet: () -> Unit
) {
    // Arguments come from the saved state of the previous back stack entry
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = content@{
        // If there is no previous entry, or the key holds no value, the labelled lambda returns
        // early and this destination stays blank.
        val data =
            navController.previousBackStackEntry?.savedStateHandle?.get<ContractsScreenData>(
                "ContractScans"
            ) ?: return@content
        AddDriverContractsScreen(navController, data, showBottomSheet = showBottomSheet, hideBottomSheet = hideBottomSheet)
    }
}
