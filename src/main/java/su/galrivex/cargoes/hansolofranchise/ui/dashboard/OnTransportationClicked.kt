/*
 * Passes the tapped Transportation to onTransportationClicked, and offers a suspending helper that
 * wraps it in a ShowTransportation screen event for the dashboard.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard

import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.Transportation

private class OnTransportationClicked(
    private val receiver: DashboardViewModel,
) : (Transportation) -> Unit {

    override fun invoke(transportation: Transportation) {
        receiver.onTransportationClicked(transportation)
    }
}

/**
 * Because it is suspend, it can only be called from a coroutine.
 */
private suspend fun DashboardViewModel.sendTransportationEvent(transportation: Transportation) {
    sendScreenEvent(
        screenEvent = DashboardScreenEvent.ShowTransportation(transportation = transportation)
    )
}
