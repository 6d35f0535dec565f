/*
 * Adapts the detail view model into a no-argument callback that forwards each call to
 * onCloseGlobalNotificationsClick.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

internal class CloseGlobalNotificationsAltRef(
    private val viewModel: ResourceDetailViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.onCloseGlobalNotificationsClick()
    }
}
