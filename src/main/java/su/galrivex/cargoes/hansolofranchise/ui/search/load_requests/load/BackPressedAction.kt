/*
 * Adapts the view model's back-press handler into a no-argument function for use as a callback.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

class BackPressedAction(
    private val viewModel: LoadRequestViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onBackPressed()
    }
}
