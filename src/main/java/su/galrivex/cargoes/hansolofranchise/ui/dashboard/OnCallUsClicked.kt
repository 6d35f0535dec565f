/*
 * Turns a "call us" tap into a call to DashboardViewModel.onCallUsClicked, and wraps a support
 * phone number in a CallToSupport event that goes out through sendScreenEvent.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard

private class OnCallUsClicked(
    private val receiver: DashboardViewModel,
) : () -> Unit {

    override fun invoke() {
        receiver.onCallUsClicked()
    }
}

/**
 * Private to this file, and callable only from a coroutine or another suspend function.
 */
private suspend fun DashboardViewModel.sendCallUsEvent(supportPhoneNumber: String) {
    val event = DashboardScreenEvent.CallToSupport(supportPhoneNumber = supportPhoneNumber)
    sendScreenEvent(screenEvent = event)
}
