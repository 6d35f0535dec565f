/*
 * Routes each screen event from the view model to a fragment action. An error is shown as a
 * message, and a rejection finishes the screen. A reason request opens a selection sheet through
 * the show and hide callbacks.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportation.reject

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal fun TransportationRejectFragment.handleScreenEvent(
    event: TransportationRejectScreenEvent,
    showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
    hideBottomSheet: () -> Unit
) {
    when (event) {
        is TransportationRejectScreenEvent.Error -> {
            // No message appears while messagesShower is null, which is before onViewCreated and
            // after onDestroyView.
            messagesShower?.showMessageByExecutionError(event.error)
        }
        TransportationRejectScreenEvent.Rejected -> {
            handleRejectedEvent()
        }
        is TransportationRejectScreenEvent.OpenSelectionReasonDialog -> {
            showBottomSheet {
                RejectReasonSelectionBottomSheet(
                    event.selectedReason,
                    event.reasons,
                    hideBottomSheet,
                    viewModel::onRejectReasonSelected
                )
            }
        }
    }
}
