/*
 * Adapts the view model's trailer-type selection handler to a one-argument function. Each call
 * passes the chosen selectable trailer type straight through to the view model, with no checks on
 * the way.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen

import su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen.view_models.SelectableTrailerType
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen.view_models.UserResourceViewModel

class TrailerTypeSelectedAction(
    private val viewModel: UserResourceViewModel
) : (SelectableTrailerType) -> Unit {

    override fun invoke(trailerType: SelectableTrailerType) {
        viewModel.onTrailerTypeSelected(trailerType)
    }
}
