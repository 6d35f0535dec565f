/*
 * Sends "mail us" taps to onMailUsClicked and builds the ShowMailUsScreen event.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard

private class OnMailUsClicked(
    private val receiver: DashboardViewModel,
) : () -> Unit {

    override fun invoke() {
        receiver.onMailUsClicked()
    }
}

/**
 * ShowMailUsScreen carries no data, so the same event object is sent on every call.
 */
private suspend fun DashboardViewModel.sendMailUsEvent() {
    sendScreenEvent(screenEvent = DashboardScreenEvent.ShowMailUsScreen)
}
