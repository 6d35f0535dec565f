/*
 * Handles clicks on the all row by passing null to onTransportSelected.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports.transport_selection

internal class AllItemClick(
    private val transportSelectionViewModel: TransportSelectionViewModel,
) {
    operator fun invoke() {
        transportSelectionViewModel.onTransportSelected(null)
    }
}
