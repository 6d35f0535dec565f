/*
 * Renders the add-truck screen as a navigation destination. It passes along the navigation
 * controller, the bottom-sheet show and hide callbacks supplied at construction, and data read
 * from the saved state of the previous back stack entry.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_truck_screen.AddTruckScreen
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_truck_screen.data.TruckInfoData

class TruckInfoDestination(
    private val navController: NavHostController,
    private val showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
    private val hideBottomSheet: () -> Unit
) {
    @Composable operator fun invoke(
        contentScope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // If there is no previous entry, or no value is stored under "TruckInfoData", the screen
        // still appears and receives null as its data.
        AddTruckScreen(
            navController = navController,
            data = navController.previousBackStackEntry?.savedStateHandle?.get<TruckInfoData>("TruckInfoData"),
            showBottomSheet = showBottomSheet,
            hideBottomSheet = hideBottomSheet,
        )
    }
}
