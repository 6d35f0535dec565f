/*
 * Wraps the view model's trailer-type reset handler as a no-argument function, so it can serve as
 * a click callback.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen

import su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen.view_models.UserResourceViewModel

class TrailerTypeResetAction(
    private val viewModel: UserResourceViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.onTrailerTypeResetClicked()
    }
}
