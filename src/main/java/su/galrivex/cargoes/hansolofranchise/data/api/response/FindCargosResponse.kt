/*
 * Carries Cargo items and a total count; either may be null.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response

import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.Cargo

data class FindCargosResponse(
    val items: List<Cargo>?,
    val totalCount: Int?,
)
