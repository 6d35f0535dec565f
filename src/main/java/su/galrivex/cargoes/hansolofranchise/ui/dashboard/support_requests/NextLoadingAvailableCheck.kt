/*
 * Adapts hasNextLoadingAvailable on the view model into a predicate on an item index.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.support_requests

@Suppress("FunctionName")
fun NextLoadingAvailableCheck(viewModel: SupportRequestsViewModel): (Int) -> Boolean = {
    viewModel.hasNextLoadingAvailable(it)
}
