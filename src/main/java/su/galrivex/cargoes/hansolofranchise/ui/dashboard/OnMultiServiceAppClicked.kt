/*
 * Wraps DashboardViewModel.onMultiServiceAppClicked as a no-argument function value for a click
 * handler.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard

private class OnMultiServiceAppClicked(
    private val receiver: DashboardViewModel,
) : () -> Unit {

    override fun invoke() {
        receiver.onMultiServiceAppClicked()
    }
}
