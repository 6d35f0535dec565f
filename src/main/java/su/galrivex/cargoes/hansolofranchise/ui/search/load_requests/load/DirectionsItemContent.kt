/*
 * Renders the directions row of a lazy list. Loading and unloading site texts, their error states
 * and the all-directions flag come from the shared screen state. Selection, reset and flag changes
 * go to the view model through method references, so the class keeps nothing beyond the fragment
 * and the state holder.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import ui.theme.Modifiers
import ui.theme.colors

internal class DirectionsItemContent(
    private val fragment: LoadRequestFragment,
    private val screenState: State<LoadRequestScreenData>
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // The background is applied before the padding, so the 16 dp inset is painted white too;
        // if the two were swapped, the padding area would stay unpainted.
        fragment.DirectionsElementView(
            modifier = Modifiers.modifierFillMaxWidth
                .background(colors.base.white)
                .padding(16.dp),
            loadingSitesFormatted = screenState.value.loadingSitesFormatted,
            unloadingSitesFormatted = screenState.value.unloadingSitesFormatted,
            loadingSitesError = screenState.value.loadingSitesError,
            unloadingSitesError = screenState.value.unloadingSitesError,
            unloadingAllDirections = screenState.value.unloadingAllDirections,
            onLoadingSitesSelectionClicked = fragment.viewModel::onLoadingSitesSelectionClicked,
            onUnloadingSitesSelectionClicked = fragment.viewModel::onUnloadingSitesSelectionClicked,
            onLoadingSitesResetClicked = fragment.viewModel::onLoadingSitesResetClicked,
            onUnloadingSitesResetClicked = fragment.viewModel::onUnloadingSitesResetClicked,
            onUnloadingAllDirectionsChanged = fragment.viewModel::onUnloadingAllDirectionsChanged
        )
    }
}
