/*
 * Collects the view model's screen events and passes each one to a ScreenEventsHandler built from
 * the fragment and the bottom-sheet show and hide callbacks.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportation.reject

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ScreenEventsCollector(
    private val fragment: TransportationRejectFragment,
    private val showBottomSheet: (content: @Composable ColumnScope.() -> Unit) -> Unit,
    private val hideBottomSheet: () -> Unit
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // collectLatest cancels the handling of an event still in progress when a newer one
        // arrives, and this call suspends until the flow ends or the caller is cancelled.
        fragment.viewModel.screenEventsFlow.collectLatest(
            ScreenEventsHandler(
                fragment,
                showBottomSheet,
                hideBottomSheet
            )
        )
    }

}
