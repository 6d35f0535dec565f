/*
 * Turns an unloading-sites reset click into a view model call through a no-argument function.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

class UnloadingSitesResetAction(
    private val viewModel: LoadRequestViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onUnloadingSitesResetClicked()
    }
}
