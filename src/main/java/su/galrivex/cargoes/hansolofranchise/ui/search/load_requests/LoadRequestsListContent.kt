/*
 * Draws the load request list as a lazy column read from screenState. With no items it shows an
 * empty-state item sized to the measured list; otherwise it shows one row per request, plus a
 * loading row once the next load has started. The size listener writes contentSize, and the empty
 * item reads it back.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp

import ui.fullContentItem
import ui.theme.Modifiers

internal class LoadRequestsListContent(
    private val density: Float,
    private val contentSize: MutableState<Size>,
    private val screenState: State<LoadRequestsScreenData>,
    private val fragment: LoadRequestsFragment
) {
    @Composable
    operator fun invoke() {
        LazyColumn(
            // Tracks the measured size of the list so the empty state can fill it
            modifier = Modifiers.modifierFillMaxSize.onGloballyPositioned(remember(density) {
                LoadRequestContentSizeListener(density, contentSize)
            }),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            if (screenState.value.items.isEmpty()) {
                fullContentItem(size = contentSize.value) {
                    LoadRequestsEmptyContent()
                }
            } else {
                val loadRequests = screenState.value.items
                // Passing null as the key means rows are identified by position only, not by
                // request identity.
                items(
                    loadRequests.size,
                    null,
                    loadRequestsContentType(loadRequests),
                    loadRequestsItemContent(loadRequests, fragment)
                )
                // The loading row is appended after the last request, and only when items exist.
                if (screenState.value.isNextLoadingStarted) {
                    item {
                        LoadingItem(fragment)
                    }
                }
            }
        }
    }
}
