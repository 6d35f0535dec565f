/*
 * Opens the screen for creating an individual limit for one resource, whose id the previous screen
 * left in its saved state under "ResourceId". The bottom-sheet show and hide callbacks are passed
 * through unchanged.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.editor.create.IndividualLimitCreatingScreenView

internal class IndividualLimitCreatingDestination (
    private val navController: NavHostController,
    private val showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
    private val hideBottomSheet: () -> Unit
) {
    // Arguments come from the saved state of the previous back stack entry
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = content@{
        // Each of the two lookups returns early on null, so a missing back stack entry or an
        // absent id leaves this destination empty.
        val savedStateHandle = navController.previousBackStackEntry?.savedStateHandle ?: return@content
        val resourceId = savedStateHandle.get<String>("ResourceId") ?: return@content
        IndividualLimitCreatingScreenView(navController, resourceId, showBottomSheet, hideBottomSheet)
    }
}
