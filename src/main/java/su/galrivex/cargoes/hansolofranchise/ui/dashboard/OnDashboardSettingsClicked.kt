/*
 * Wraps DashboardViewModel.onDashboardSettingsClicked as a no-argument function value that a click
 * handler can hold.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard

private class OnDashboardSettingsClicked(
    private val receiver: DashboardViewModel,
) : () -> Unit {

    override fun invoke() {
        receiver.onDashboardSettingsClicked()
    }
}
