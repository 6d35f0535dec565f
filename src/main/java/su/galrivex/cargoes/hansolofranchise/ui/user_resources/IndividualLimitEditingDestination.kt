/*
 * Opens the editor for an existing individual limit. It needs both a resource id and a limit id
 * from the previous entry's saved state, and it also receives the bottom-sheet callbacks.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.editor.IndividualLimitEditingScreenView

internal class IndividualLimitEditingDestination (
    private val navController: NavHostController,
    private val showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
    private val hideBottomSheet: () -> Unit
) {
    // Arguments come from the saved state of the previous back stack entry
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = content@{
        // All three lookups must succeed. If the entry, "ResourceId" or "LimitId" is absent, the
        // editor is not shown at all rather than opened with partial arguments.
        val savedStateHandle = navController.previousBackStackEntry?.savedStateHandle ?: return@content
        val resourceId = savedStateHandle.get<String>("ResourceId") ?: return@content
        val limitId = savedStateHandle.get<String>("LimitId") ?: return@content
        IndividualLimitEditingScreenView(navController,resourceId, limitId, showBottomSheet, hideBottomSheet)
    }
}
