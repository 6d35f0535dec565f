/*
 * Sends a ShowTrip screen event for the given trip from the dashboard view model.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard

import su.galrivex.cargoes.hansolofranchise.core.entities.Trip

internal suspend fun DashboardViewModel.sendShowTrip(trip: Trip) {
    sendScreenEvent(DashboardScreenEvent.ShowTrip(trip))
}
