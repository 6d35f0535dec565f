/*
 * Shows FiltersScreen and forwards the nav controller and the host's bottom-sheet callbacks, so
 * the filters screen can open and close the shared sheet.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.filters_screen.FiltersScreen

@Composable
fun AnimatedContentScope.FiltersDestination(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
    showBottomSheet: (content: @Composable ColumnScope.() -> Unit) -> Unit,
    hideBottomSheet: () -> Unit,
) {
    // showBottomSheet takes the ColumnScope composable to show as sheet content, and
    // hideBottomSheet takes no arguments.
    FiltersScreen(
        navController = navController,
        showBottomSheet = showBottomSheet,
        hideBottomSheet = hideBottomSheet
    )
}
