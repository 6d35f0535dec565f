/*
 * Query parameters for a list request: an optional sort, filters keyed by FilterKeys with untyped
 * values, and a from/to range.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request

import su.galrivex.cargoes.hansolofranchise.core.entities.sort.SortMethodParameters
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.FilterKeys

/**
 * With no arguments it has no sort, an empty filter map, from = 1 and to = 1000.
 */
data class IndividualLimitsRequest(
    val sort: SortMethodParameters? = null,
    val filters: Map<FilterKeys, Any> = mapOf(),
    val from: Int? = 1,
    val to: Int? = 1000
)
