/*
 * Wraps the view model's retry call as a no-argument callback.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

class TryAgainAction(
    private val viewModel: LoadRequestViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onTryAgain()
    }
}
