/*
 * Wraps a list of repair requests alongside a totalCount, and neither field accepts null.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response.repair_request

import su.galrivex.cargoes.hansolofranchise.core.entities.RepairRequest

data class RepairRequestsResponse(
    val items: List<RepairRequest>,
    val totalCount: Int
)
