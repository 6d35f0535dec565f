/*
 * Draws the contractor picker as a lazy-list row, fed from the current screen state, and sends the
 * user's choice to the view model. The contractor list, the current selection and the error are
 * read from screenState on each recomposition. The bottom-sheet show and hide callbacks are passed
 * straight through so the picker can open its own sheet.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp

import ui.theme.Modifiers
import ui.theme.colors

@Composable
fun LazyItemScope.ContractorItem(
    fragment: LoadRequestFragment,
    showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
    hideBottomSheet: () -> Unit,
    screenState: State<LoadRequestScreenData>,
) {
    with(fragment) {
        // The fifth argument is true only for more than one contractor: 2 gives true, while 1 or 0
        // gives false. A new selection handler is built on every recomposition.
        ContractorElementView(
            Modifiers.modifierFillMaxWidth.background(colors.base.white).padding(16.dp),
            screenState.value.contractors,
            screenState.value.contractorSelected,
            screenState.value.contractorError,
            screenState.value.contractors.size > 1,
            showBottomSheet,
            hideBottomSheet,
            ContractorSelectionHandler(fragment.viewModel),
        )
    }
}
