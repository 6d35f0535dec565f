/*
 * Builds the load-request screen body as a composable function object: a scrolling list of form
 * sections above a fixed bar with Cancel and Create buttons. Every section gets the same fragment
 * and screen-state holder. Only the contractor and trailer-type sections also get the bottom-sheet
 * show and hide callbacks. User actions go to the fragment's view model, and the body reads the
 * current LoadRequestScreenData from screenState, so state changes drive recomposition.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import ui.MonoButton
import ui.MonoButtonColor
import ui.theme.Modifiers
import ui.theme.colors

/**
 * Implements the composable function type itself, so an instance can be passed wherever
 * ColumnScope content is expected; the scope argument passed to invoke is not used.
 */
class LoadRequestContentBody(
    private val onHandleBackPressed: () -> Unit,
    private val fragment: LoadRequestFragment,
    private val showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
    private val hideBottomSheet: () -> Unit,
    private val screenState: State<LoadRequestScreenData>,
): @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // While this body is in composition, system back presses go to onHandleBackPressed instead
        // of the default back behaviour.
        BackHandler(onBack = onHandleBackPressed)
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // weight(1f) gives the list only the height left after the button row is measured, so
            // the buttons stay at the bottom and the list scrolls behind them.
            LazyColumn(
                modifier = Modifiers.modifierFillMaxWidth.weight(1f),
                contentPadding = PaddingValues(bottom = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                item {
                    LoadRequestContractorItem(
                        fragment = fragment,
                        showBottomSheet = showBottomSheet,
                        hideBottomSheet = hideBottomSheet,
                        screenState = screenState
                    )
                }
                item {
                    LoadRequestTrailerTypeItem(
                        fragment = fragment,
                        showBottomSheet = showBottomSheet,
                        hideBottomSheet = hideBottomSheet,
                        screenState = screenState
                    )
                }
                item {
                    LoadRequestDirectionsItem(
                        fragment = fragment,
                        screenState = screenState
                    )
                }
                item {
                    LoadRequestDateItem(
                        fragment = fragment,
                        screenState = screenState
                    )
                }
                item {
                    LoadRequestTimeIntervalItem(
                        fragment = fragment,
                        screenState = screenState
                    )
                }
                item {
                    LoadRequestCostItem(
                        fragment = fragment,
                        screenState = screenState
                    )
                }
                // The comment text comes from the current state on each recomposition, and each
                // edit is passed to the view model's onCommentChanged.
                item {
                    fragment.CommentElementView(
                        modifier = Modifiers.modifierFillMaxWidth.background(colors.base.white).padding(16.dp),
                        commentField = screenState.value.commentField,
                        onCommentChanged = fragment.viewModel::onCommentChanged
                    )
                }
            }
            // The shadow is applied before the white background, so the bar casts an elevation
            // edge over the list above it.
            Row(
                modifier = Modifiers.modifierFillMaxWidth.shadow(elevation = 8.dp, ambientColor = colors.primary.gray)
                    .background(colors.base.white).padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Cancel is disabled while isUpdating is true, so a request that is being sent
                // can't be cancelled from here.
                MonoButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = R.string.button_cancel),
                    onClick = fragment.viewModel::onCancelLoadRequest,
                    color = MonoButtonColor.Secondary,
                    enabled = !screenState.value.isUpdating,
                )
                // Create has no explicit enabled flag; while isUpdating is true it shows
                // MonoButton's loading state instead.
                MonoButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = R.string.button_create),
                    onClick = fragment.viewModel::onCreateLoadRequest,
                    color = MonoButtonColor.Primary,
                    isLoading = screenState.value.isUpdating,
                )
            }
        }
    }
}
