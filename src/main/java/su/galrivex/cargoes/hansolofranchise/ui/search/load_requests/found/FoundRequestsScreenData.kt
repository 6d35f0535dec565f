/*
 * Holds the found-requests screen state: a loading flag, an error flag and a list of Cargo. A
 * no-argument instance means loading, no error and no items.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.found

import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.Cargo

data class FoundRequestsScreenData(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val items: List<Cargo> = emptyList(),
)
