/*
 * Immutable snapshot of the transport list screen: loaded items, chosen transport, loading and end
 * flags, and a paging cursor starting at 1.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports.transport_selection

import su.galrivex.cargoes.hansolofranchise.core.entities.reports.Transport

data class ScreenState(
    val transports: List<Transport> = emptyList(),
    val selectedTransport: Transport? = null,
    val lastSelectedTransport: Transport? = null,
    val loadingNext: Boolean = true,
    val endReached: Boolean = false,
    val page: Int = 1
)
