/*
 * Wraps DashboardViewModel.onShowCompletedOrdersButtonClicked as a no-argument function value for
 * a click handler.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard

private class OnShowCompletedOrdersButtonClicked(
    private val receiver: DashboardViewModel,
) : () -> Unit {

    override fun invoke() {
        receiver.onShowCompletedOrdersButtonClicked()
    }
}
