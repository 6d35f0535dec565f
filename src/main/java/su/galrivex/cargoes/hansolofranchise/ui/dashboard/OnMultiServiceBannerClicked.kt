/*
 * Wraps DashboardViewModel.onMultiServiceBannerClicked as a no-argument function value for a click
 * handler.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard

private class OnMultiServiceBannerClicked(
    private val receiver: DashboardViewModel,
) : () -> Unit {

    override fun invoke() {
        receiver.onMultiServiceBannerClicked()
    }
}
