/*
 * Holds a list of load items and a total count, both nullable.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response.loads

import su.galrivex.cargoes.hansolofranchise.core.entities.loads.LoadListItem

data class LoadsResponse(
    val items: List<LoadListItem>?,
    val totalCount: Int?
)
