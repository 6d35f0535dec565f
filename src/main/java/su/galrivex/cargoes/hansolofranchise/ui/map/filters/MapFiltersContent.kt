/*
 * Hosts the map filter screens in a nested navigation graph whose routes are the string constants
 * of MapFiltersDestination. The caller picks the first screen through startDestination, which has
 * to be one of the six routes registered below. Every screen gets the same back handler, so
 * backing out walks the inner stack first and only then calls the caller's onBackPressed. All
 * screens except ServiceCategoriesFilterScreen also get the shared NavController.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.filters

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import su.galrivex.cargoes.hansolofranchise.ui.map.filters.screens.brands.BrandsFilterScreen
import su.galrivex.cargoes.hansolofranchise.ui.map.filters.screens.fuel_categories.FuelCategoriesFilterScreen
import su.galrivex.cargoes.hansolofranchise.ui.map.filters.screens.main.MainFilterScreen
import su.galrivex.cargoes.hansolofranchise.ui.map.filters.screens.service_categories.ServiceCategoriesFilterScreen
import su.galrivex.cargoes.hansolofranchise.ui.map.filters.screens.service_methods.fuel.FuelMethodsFilterScreen
import su.galrivex.cargoes.hansolofranchise.ui.map.filters.screens.service_methods.service.ServiceMethodsFilterScreen

@Composable
fun MapFiltersContent(
    startDestination: String,
    onBackPressed: () -> Unit
) {

    // Remembered across recompositions, so the inner back stack survives while this composable
    // stays in composition; it is separate from any outer NavController.
    val navController = rememberNavController()

    // Pops the inner filter back stack; leaves the filters only when nothing is left to pop
    val onHandleBackPressed = {
        if (!navController.popBackStack()) {
            onBackPressed()
        }
    }

    // The bare Modifier means the host adds no size or padding of its own.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = Modifier
    ) {
        composable(MapFiltersDestination.Main) {
            MainFilterScreen(
                navController = navController,
                onBackPressed = onHandleBackPressed
            )
        }

        // This screen is passed no NavController, unlike the other screens here.
        composable(MapFiltersDestination.ServiceCategories) {
            ServiceCategoriesFilterScreen(
                onBackPressed = onHandleBackPressed
            )
        }

        composable(MapFiltersDestination.FuelCategories) {
            FuelCategoriesFilterScreen(
                navController = navController,
                onBackPressed = onHandleBackPressed
            )
        }

        composable(MapFiltersDestination.Brands) {
            BrandsFilterScreen(
                navController = navController,
                onBackPressed = onHandleBackPressed
            )
        }

        composable(MapFiltersDestination.ServiceMethodsByFuel) {
            FuelMethodsFilterScreen(
                navController = navController,
                onBackPressed = onHandleBackPressed
            )
        }

        composable(MapFiltersDestination.ServiceMethodsByService) {
            ServiceMethodsFilterScreen(
                navController = navController,
                onBackPressed = onHandleBackPressed
            )
        }
    }

}
