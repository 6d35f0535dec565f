/*
 * Turns the view model into a (ResourceHeader) -> Unit callback, so the screen can pass it as a
 * function; each header received goes unchanged to onHeaderHintClicked.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.ResourceHeader

internal class HeaderHintClickedRef(
    private val viewModel: ResourceDetailViewModel
) : (ResourceHeader) -> Unit {

    override fun invoke(header: ResourceHeader) {
        viewModel.onHeaderHintClicked(header)
    }
}
