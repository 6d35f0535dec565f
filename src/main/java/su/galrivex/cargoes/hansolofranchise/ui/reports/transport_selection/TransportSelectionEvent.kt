/*
 * One-off UI events; confirming carries the chosen transport, or null when none is selected.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports.transport_selection

import su.galrivex.cargoes.hansolofranchise.core.entities.reports.Transport

sealed class TransportSelectionEvent {
    class ConfirmBtnClicked(val selectedTransport: Transport?) : TransportSelectionEvent()
}
