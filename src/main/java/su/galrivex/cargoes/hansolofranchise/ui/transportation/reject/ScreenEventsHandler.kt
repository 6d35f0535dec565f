/*
 * Passes each collected screen event, together with the sheet callbacks, to the fragment's
 * handleScreenEvent.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportation.reject

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Collector action for the screen events; the handling itself is handleScreenEvent.
 */
internal class ScreenEventsHandler(
    private val fragment: TransportationRejectFragment,
    private val showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
    private val hideBottomSheet: () -> Unit
) : suspend (TransportationRejectScreenEvent) -> Unit {

    /**
     * This function suspends, so a flow collector using it waits until each event is handled
     * before taking the next.
     */
    override suspend fun invoke(event: TransportationRejectScreenEvent) {
        fragment.handleScreenEvent(event, showBottomSheet, hideBottomSheet)
    }
}
