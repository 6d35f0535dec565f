/*
 * Builds the composable content for the limit selection bottom sheet. The given items are listed,
 * a picked id goes through LimitIdSelectionHandler to the view model, and closing hides the sheet.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.editor

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyListItem
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.editor.dialog.IndividualSelectionOfLimitsView

internal fun SelectionSheetContent(
    individualLimitsForSelect: List<LazyListItem>,
    hideBottomSheet: () -> Unit,
    viewModel: IndividualLimitEditingScreenViewModel
): @Composable ColumnScope.() -> Unit = {
    IndividualSelectionOfLimitsView(
        individualLimitsForSelect = individualLimitsForSelect,
        onSelectedLimitId = LimitIdSelectionHandler(
            viewModel = viewModel,
            hideBottomSheet = hideBottomSheet
        ),
        onCloseClick = remember(hideBottomSheet) {
            // Kept across recompositions while hideBottomSheet is the same instance, unlike the
            // selection handler, which is rebuilt each time.
            SelectionHideAction(hideBottomSheet)
        }
    )
}
