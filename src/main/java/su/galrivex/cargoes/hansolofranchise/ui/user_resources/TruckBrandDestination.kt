package su.galrivex.cargoes.hansolofranchise.ui.user_resources

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import su.galrivex.cargoes.hansolofranchise.core.entities.TruckBrand
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_truck_screen.brand.AddTruckBrandScreen

/**
 * Route content for the truck brand screen.
 */
class TruckBrandDestination(private val navController: NavHostController): (@JvmSuppressWildcards AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        contentScope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        value: Int
    ) {
        // Always drawn. brand is null when the previous entry holds nothing under
        // "TruckBrandData"; the key is not the type name.
        AddTruckBrandScreen(
            navController = navController,
            brand = navController.previousBackStackEntry?.savedStateHandle?.get<TruckBrand?>("TruckBrandData"),
            composer = composer
        )
    }
}
