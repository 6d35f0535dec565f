/*
 * Draws the trailer-type row of the lazy list from the current screen state: the trailer options,
 * the selected one, its error and the lifting-capacity field. A trailer choice and a capacity edit
 * each reach the view model through their own handler. The bottom-sheet callbacks pass through
 * unchanged.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import ui.theme.Modifiers
import ui.theme.colors

@Composable
fun LazyItemScope.TrailerTypeItem(
    fragment: LoadRequestFragment,
    showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
    hideBottomSheet: () -> Unit,
    screenState: State<LoadRequestScreenData>,
) {
    with(fragment) {
        // Unlike the contractor row, this row adds only the white background and no padding. Both
        // handlers are rebuilt on each recomposition.
        TrailerTypeElementView(
            Modifiers.modifierFillMaxWidth.background(colors.base.white),
            screenState.value.trailerTypes,
            screenState.value.trailerTypeSelected,
            screenState.value.trailerTypeError,
            screenState.value.liftingCapacityField,
            showBottomSheet,
            hideBottomSheet,
            TrailerTypeSelectionHandler(fragment.viewModel),
            LiftingCapacityChangeHandler(fragment.viewModel),
        )
    }
}
