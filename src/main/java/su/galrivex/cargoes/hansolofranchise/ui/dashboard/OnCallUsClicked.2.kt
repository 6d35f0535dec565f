package su.galrivex.cargoes.hansolofranchise.ui.dashboard

/**
 * Must run in a coroutine; the number is forwarded unchanged.
 */
private suspend fun DashboardViewModel.sendCallUsEvent(supportPhoneNumber: String) {
    val event = DashboardScreenEvent.CallToSupport(supportPhoneNumber = supportPhoneNumber)
    sendScreenEvent(screenEvent = event)
}
