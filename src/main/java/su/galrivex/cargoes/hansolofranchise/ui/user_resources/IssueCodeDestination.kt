/*
 * Shows IssueCodeInputScreen with only the nav controller, so at this destination the screen gets
 * no back-stack arguments and no bottom-sheet callbacks.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.issue_authority_search.IssueCodeInputScreen

@Composable
fun AnimatedContentScope.IssueCodeDestination(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
) {
    IssueCodeInputScreen(navController = navController)
}
