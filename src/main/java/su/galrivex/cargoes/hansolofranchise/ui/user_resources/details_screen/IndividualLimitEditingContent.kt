/*
 * Lets the user choose how to edit an individual limit and sends that choice to the matching
 * screen callback. The bottom sheet closes after any choice, and dismissing the picker closes it
 * too.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.editor.dialog.IndividualLimitEditingModes
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.editor.dialog.IndividualLimitEditingModesView

@Composable
fun ColumnScope.IndividualLimitEditingContent(
    onShowLimitCreationScreen: () -> Unit,
    onShowLimitEditingScreen: () -> Unit,
    hideBottomSheet: () -> Unit
) {
    IndividualLimitEditingModesView(
        { mode ->
            when (mode) {
                IndividualLimitEditingModes.CreateLimit -> {
                    onShowLimitCreationScreen()
                }

                IndividualLimitEditingModes.ExistingLimit -> {
                    onShowLimitEditingScreen()
                }

                else -> {}
            }
            // This runs after the branch, so the sheet also closes for modes that have no screen
            // callback.
            hideBottomSheet()
        },
        { hideBottomSheet() }
    )
}
