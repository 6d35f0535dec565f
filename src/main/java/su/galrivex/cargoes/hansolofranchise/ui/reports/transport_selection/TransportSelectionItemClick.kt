/*
 * Click handler that selects again the lastSelectedTransport held in the screen state it was built
 * with.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports.transport_selection

internal class TransportSelectionItemClick(
    private val transportSelectionViewModel: TransportSelectionViewModel,
    private val data: ScreenState,
) {
    operator fun invoke() {
        transportSelectionViewModel.onTransportSelected(data.lastSelectedTransport)
    }
}
