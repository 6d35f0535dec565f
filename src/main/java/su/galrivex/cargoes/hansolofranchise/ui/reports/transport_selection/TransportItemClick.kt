/*
 * Click handler for one transport row: it selects the transport it was built with through the view
 * model's onTransportSelected.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports.transport_selection

import su.galrivex.cargoes.hansolofranchise.core.entities.reports.Transport

internal class TransportItemClick(
    private val transportSelectionViewModel: TransportSelectionViewModel,
    private val item: Transport,
) {
    operator fun invoke() {
        transportSelectionViewModel.onTransportSelected(item)
    }
}
