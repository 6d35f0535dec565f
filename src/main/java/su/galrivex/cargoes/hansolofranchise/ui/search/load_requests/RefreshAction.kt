/*
 * No-argument callback that forwards each invocation to the view model's onRefresh.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests

internal class RefreshAction(
    private val viewModel: LoadRequestsViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.onRefresh()
    }
}
