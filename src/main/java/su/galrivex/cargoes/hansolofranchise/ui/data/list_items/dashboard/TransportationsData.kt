/*
 * Groups a Transportation list with loading, error and completed-orders flags; the list is
 * non-null, so "no transportations" shows as an empty list.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard

import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.Transportation

data class TransportationsData(
    val isLoading: Boolean,
    val isError: Boolean,
    val hasCompletedOrders: Boolean,
    val transportations: List<Transportation>
)
