package su.galrivex.cargoes.hansolofranchise.ui.dashboard

import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.Transportation

/**
 * Coroutine-only; regular transportations, unlike obligatory ones, use ShowTransportation.
 */
private suspend fun DashboardViewModel.sendTransportationEvent(transportation: Transportation) {
    sendScreenEvent(
        screenEvent = DashboardScreenEvent.ShowTransportation(transportation = transportation)
    )
}
