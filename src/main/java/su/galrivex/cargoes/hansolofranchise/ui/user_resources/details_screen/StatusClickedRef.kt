/*
 * Turns the view model into a (ResourceCheckResult) -> Unit callback, so the screen can pass it as
 * a function; each result received goes unchanged to onStatusClicked.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.ResourceCheckResult

internal class StatusClickedRef(
    private val viewModel: ResourceDetailViewModel
) : (ResourceCheckResult) -> Unit {

    override fun invoke(result: ResourceCheckResult) {
        viewModel.onStatusClicked(result)
    }
}
