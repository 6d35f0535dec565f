/*
 * Renders the tabbed user-resources screen. It opens the tab named in the fragment's navigation
 * arguments and routes the screen's back button to the fragment's back handling.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen.UserResourcesScreen

class UserResourcesDestination(
    private val navController: NavHostController,
    private val fragment: UserResourcesFragment,
) {
    @Composable operator fun invoke(
        contentScope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Each run of invoke builds a new OnBackPressedHandler, which only forwards to
        // fragment.onBackPressed().
        UserResourcesScreen(
            navController = navController,
            tabItem = fragment.navArgs.tabItem,
            onBackBtnClick = OnBackPressedHandler(fragment),
        )
    }

}
