/*
 * Wraps the view model's end-of-scroll handler as a plain no-argument function that forwards each
 * call unchanged.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen

import su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen.view_models.UserResourceViewModel

class ResourceEndScrolledAction(private val viewModel: UserResourceViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onEndScrolled()
    }
}
