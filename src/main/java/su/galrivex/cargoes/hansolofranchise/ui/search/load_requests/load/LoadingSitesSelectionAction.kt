/*
 * Turns a click on loading-sites selection into a call on the view model.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

class LoadingSitesSelectionAction(
    private val viewModel: LoadRequestViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onLoadingSitesSelectionClicked()
    }
}
