package su.galrivex.cargoes.hansolofranchise.ui.dashboard

/**
 * Coroutine-only; the event is an object, so it carries no data.
 */
private suspend fun DashboardViewModel.sendMailUsEvent() {
    sendScreenEvent(screenEvent = DashboardScreenEvent.ShowMailUsScreen)
}
