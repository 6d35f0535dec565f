/*
 * Hosts a nested navigation graph of three screens that share one SendPointOfSaleViewModel, on a
 * full-size white background. System back presses and the screens' own back actions all go through
 * one handler. That handler pops the inner stack before calling onBackPressed, so the caller is
 * told to leave only once the user has backed out past the Main screen.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.share

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import ui.theme.colors

import su.galrivex.cargoes.hansolofranchise.ui.map.share.screens.SelectLimitsScreenView
import su.galrivex.cargoes.hansolofranchise.ui.map.share.screens.SelectTrucksScreenView
import su.galrivex.cargoes.hansolofranchise.ui.map.share.screens.SendPointOfSaleMainScreenView

@Composable
fun SendPointOfSaleContent(
    viewModel: SendPointOfSaleViewModel,
    onBackPressed: () -> Unit
) {
    // Remembered so that the same controller and its back stack survive recomposition.
    val navController = rememberNavController()
    // Pops the inner navigation stack first; leaves the screen only when nothing is left to pop.
    val onHandleBackPressed = {
        if (!navController.popBackStack()) {
            onBackPressed()
        }
    }
    // Sends the system back button through the same pop-first logic that the screens are given.
    BackHandler {
        onHandleBackPressed()
    }
    NavHost(
        navController = navController,
        startDestination = "Main",
        modifier = Modifier
            .fillMaxSize()
            .background(colors.base.white)

    ) {
        composable("Main") {
            SendPointOfSaleMainScreenView(
                viewModel = viewModel,
                navController = navController,
                onHandleBackPressed = onHandleBackPressed
            )
        }
        composable("SelectLimits") {
            SelectLimitsScreenView(
                viewModel = viewModel,
                onHandleBackPressed = onHandleBackPressed
            )
        }
        composable("SelectTrucks") {
            SelectTrucksScreenView(
                viewModel = viewModel,
                onHandleBackPressed = onHandleBackPressed
            )
        }
    }
}
