/*
 * Builds the composable content for the editing-mode bottom sheet. Mode picks go to
 * IndividualLimitModeSelectionHandler, and the close button goes to BottomSheetHideAction.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.editor

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.editor.dialog.IndividualLimitEditingModesView

internal fun ModesSheetContent(
    hideBottomSheet: () -> Unit,
    onShowLimitCreationScreen: () -> Unit,
    viewModel: IndividualLimitEditingScreenViewModel
) : @Composable ColumnScope.() -> Unit = {
    IndividualLimitEditingModesView(
        onSelectedMode = IndividualLimitModeSelectionHandler(
            onShowLimitCreationScreen = onShowLimitCreationScreen,
            viewModel = viewModel,
            hideBottomSheet = hideBottomSheet
        ),
        onCloseClick = remember(hideBottomSheet) {
            // Kept across recompositions while hideBottomSheet is the same instance; the mode
            // handler above is instead rebuilt on every composition.
            BottomSheetHideAction(hideBottomSheet)
        }
    )
}
