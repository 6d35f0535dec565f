/*
 * Shows the passport screen from a data object that the previous screen saved under
 * "PassportData". It takes no bottom-sheet callbacks.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.PassportScreenData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.passport.AddDriverPassportScreen

internal class PassportDestination(
    private val navController: NavHostController
) {
    // Arguments come from the saved state of the previous back stack entry
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = content@{
        // A null previous entry, handle or value returns from the labelled lambda, so the passport
        // screen is skipped.
        val data =
            navController.previousBackStackEntry?.savedStateHandle?.get<PassportScreenData>("PassportData")
                ?: return@content
        AddDriverPassportScreen(navController, data)
    }
}
