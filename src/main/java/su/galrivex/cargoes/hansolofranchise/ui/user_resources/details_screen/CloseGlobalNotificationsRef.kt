/*
 * Wraps the view model as a no-argument function value; each invocation calls
 * onCloseGlobalNotificationsClick once.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

internal class CloseGlobalNotificationsRef(
    private val viewModel: ResourceDetailViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.onCloseGlobalNotificationsClick()
    }
}
