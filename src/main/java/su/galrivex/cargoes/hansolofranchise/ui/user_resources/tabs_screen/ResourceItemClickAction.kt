/*
 * Adapts the view model's item-click handler to a one-argument function, so it fits where a
 * resource callback is expected. Each call passes the clicked resource straight through.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.UserResource
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen.view_models.UserResourceViewModel

class ResourceItemClickAction(private val viewModel: UserResourceViewModel) :
    (UserResource) -> Unit {

    override fun invoke(resource: UserResource) {
        viewModel.onResourceItemClicked(resource)
    }
}
