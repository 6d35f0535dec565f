/*
 * Mirrors TransportationsData, holding a non-null Trip list plus loading, error and
 * completed-orders flags.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard

import su.galrivex.cargoes.hansolofranchise.core.entities.Trip

data class TripsData(
    val isLoading: Boolean,
    val isError: Boolean,
    val hasCompletedOrders: Boolean,
    val trips: List<Trip>
)
