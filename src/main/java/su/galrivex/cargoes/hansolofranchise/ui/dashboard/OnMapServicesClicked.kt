/*
 * Wraps DashboardViewModel.onMapServicesClicked as a no-argument function value for a click
 * handler.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard

private class OnMapServicesClicked(
    private val receiver: DashboardViewModel,
) : () -> Unit {

    override fun invoke() {
        receiver.onMapServicesClicked()
    }
}
