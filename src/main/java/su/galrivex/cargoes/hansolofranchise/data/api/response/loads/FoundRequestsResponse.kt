/*
 * Holds found cargo items and a total count, either of which may be null.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response.loads

import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.Cargo

data class FoundRequestsResponse(
    val items: List<Cargo>?,
    val totalCount: Int?
)
