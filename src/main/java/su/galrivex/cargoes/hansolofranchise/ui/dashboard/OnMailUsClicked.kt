package su.galrivex.cargoes.hansolofranchise.ui.dashboard

/**
 * Holds the view model so the callback can be passed around as a plain function.
 */
private class OnMailUsClicked(
    private val receiver: DashboardViewModel,
) : () -> Unit {

    override fun invoke() {
        receiver.onMailUsClicked()
    }
}
