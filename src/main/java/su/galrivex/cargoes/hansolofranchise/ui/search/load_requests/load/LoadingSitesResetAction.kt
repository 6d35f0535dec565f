/*
 * Turns a loading-sites reset click into a view model call through a no-argument function.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

class LoadingSitesResetAction(
    private val viewModel: LoadRequestViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onLoadingSitesResetClicked()
    }
}
