/*
 * Declares the sealed set of transportation reject screen events: rejection finished, failure
 * carrying an ExecutionError, and opening the reason dialog with the current selection, which may
 * be null.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportation.reject

import su.galrivex.cargoes.hansolofranchise.core.entities.request.RejectReason
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError

sealed interface TransportationRejectScreenEvent {

    object Rejected : TransportationRejectScreenEvent

    data class Error(val error: ExecutionError) : TransportationRejectScreenEvent

    data class OpenSelectionReasonDialog(
        val selectedReason: RejectReason?,
        val reasons: List<RejectReason>,
    ) : TransportationRejectScreenEvent
}
