/*
 * Wraps DashboardViewModel.onMyParkClicked as a no-argument function value for clicks.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard

private class OnMyParkClicked(
    private val receiver: DashboardViewModel,
) : () -> Unit {

    override fun invoke() {
        receiver.onMyParkClicked()
    }
}
