/*
 * Forwards a chosen trailer type to the view model, wrapped as a one-argument function for the
 * trailer picker's callback.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerType

class TrailerTypeSelectionHandler(
    private val viewModel: LoadRequestViewModel,
) : (TrailerType) -> Unit {
    override fun invoke(trailerType: TrailerType) {
        viewModel.onTrailerTypeSelected(trailerType)
    }
}
