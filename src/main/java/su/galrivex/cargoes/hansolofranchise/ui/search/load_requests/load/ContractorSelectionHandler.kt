/*
 * Forwards a chosen contractor to the view model, packaged as a one-argument function so selection
 * views need no view model reference.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

import su.galrivex.cargoes.hansolofranchise.core.entities.CarrierContractor

class ContractorSelectionHandler(
    private val viewModel: LoadRequestViewModel,
) : (CarrierContractor) -> Unit {
    override fun invoke(contractor: CarrierContractor) {
        viewModel.onContractorSelected(contractor)
    }
}
