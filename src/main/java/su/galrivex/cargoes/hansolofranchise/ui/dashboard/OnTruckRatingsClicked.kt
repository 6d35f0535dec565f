/*
 * Wraps DashboardViewModel.onTruckRatingsClicked as a no-argument function value for a click
 * handler.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard

private class OnTruckRatingsClicked(
    private val receiver: DashboardViewModel,
) : () -> Unit {

    override fun invoke() {
        receiver.onTruckRatingsClicked()
    }
}
