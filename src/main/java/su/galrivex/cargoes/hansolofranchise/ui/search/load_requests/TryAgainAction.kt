/*
 * No-argument callback that forwards each invocation to the view model's onTryAgain.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests

internal class TryAgainAction(
    private val viewModel: LoadRequestsViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.onTryAgain()
    }
}
