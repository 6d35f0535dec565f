/*
 * Opens AddTrailerScreen with TrailerInfoData taken from the previous back-stack entry's saved
 * state, and passes through the host's callbacks for showing and hiding the shared bottom sheet.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_trailer_screen.AddTrailerScreen
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_trailer_screen.data.TrailerInfoData

@Composable
fun AnimatedContentScope.AddTrailerDestination(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
    showBottomSheet: (content: @Composable ColumnScope.() -> Unit) -> Unit,
    hideBottomSheet: () -> Unit,
) {
    // The key "TrailerInfoData" must match the one the previous screen writes; a missing entry or
    // key gives null data.
    val trailerInfoData = navController.previousBackStackEntry?.savedStateHandle?.get<TrailerInfoData>("TrailerInfoData")
    AddTrailerScreen(navController = navController, data = trailerInfoData, showBottomSheet = showBottomSheet, hideBottomSheet = hideBottomSheet)
}
