/*
 * Wraps a transportation in a ShowObligatoryTransportation screen event and hands it to the
 * dashboard view model's sendScreenEvent.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard

import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.Transportation

/**
 * Private extension, so only code in this file can emit this event for a DashboardViewModel.
 */
private suspend fun DashboardViewModel.sendObligatoryTransportationEvent(transportation: Transportation) {
    sendScreenEvent(
        screenEvent = DashboardScreenEvent.ShowObligatoryTransportation(
            transportation = transportation
        )
    )
}
