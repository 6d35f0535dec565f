/*
 * Wraps startNextLoadRequests on the given view model as a no-argument callback.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.support_requests

@Suppress("FunctionName")
fun NextLoadStarter(viewModel: SupportRequestsViewModel): () -> Unit = {
    viewModel.startNextLoadRequests()
}
