/*
 * Reads a TrailerBrand from the previous back-stack entry's saved state under "TrailerBrandData"
 * and passes it to AddTrailerBrandScreen, so the calling screen must store it there before
 * navigating.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerBrand
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_trailer_screen.brand.AddTrailerBrandScreen

@Composable
fun AnimatedContentScope.AddTrailerBrandDestination(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
) {
    // This is null when there is no previous entry or nothing is stored under the key.
    val trailerBrandData = navController.previousBackStackEntry?.savedStateHandle?.get<TrailerBrand>("TrailerBrandData")
    AddTrailerBrandScreen(navController = navController, brand = trailerBrandData)
}
