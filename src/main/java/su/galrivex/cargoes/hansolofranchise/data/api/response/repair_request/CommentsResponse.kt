/*
 * Wraps a list of repair request comments alongside a totalCount, and neither field accepts null.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response.repair_request

import su.galrivex.cargoes.hansolofranchise.core.entities.repair_request.RepairRequestComment

data class CommentsResponse(
    val items: List<RepairRequestComment>,
    val totalCount: Int
)
