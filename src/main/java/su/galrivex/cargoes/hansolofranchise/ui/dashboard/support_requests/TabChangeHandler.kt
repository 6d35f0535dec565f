/*
 * Forwards a selected tab index to the view model's onTabChanged handler.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.support_requests

@Suppress("FunctionName")
fun TabChangeHandler(viewModel: SupportRequestsViewModel): (Int) -> Unit = {
    viewModel.onTabChanged(it)
}
