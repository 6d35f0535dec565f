package su.galrivex.cargoes.hansolofranchise.ui.user_resources

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.UserResourceDetailScreen

/**
 * Route content for a single resource's details.
 */
class UserResourceDetailDestination(
    private val navController: NavHostController,
    private val showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
    private val hideBottomSheet: () -> Unit
) {
    @Composable operator fun invoke(
        contentScope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Arguments are put into the previous entry's saved state before navigating here
        navController.previousBackStackEntry?.savedStateHandle?.let {
            // Both the id and the tab item are required. If either is missing, the route draws
            // nothing.
            val resourceId = it.get<String>("ResourceId") ?: return@invoke
            val tabItem = it.get<TabItem>("TabItem") ?: return@invoke
            // A missing flag defaults to false. The value stored under "NeedReload" is what the
            // screen receives as needReload.
            val needReload = it.get<Boolean>("NeedReload") ?: false
            UserResourceDetailScreen(
                navController = navController,
                tabItem = tabItem,
                resourceId = resourceId,
                needReload = needReload,
                showBottomSheet = showBottomSheet,
                hideBottomSheet = hideBottomSheet,
            )
        }
    }
}
