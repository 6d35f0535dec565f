/*
 * Immutable map search screen state; built with no arguments, it has a null hint and query, Blank
 * status and no items.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.search

import su.galrivex.cargoes.hansolofranchise.ui.map.data.MapSearchData
import su.galrivex.cargoes.hansolofranchise.ui.map.data.MapSearchStatus

data class MapSearchScreenData(
    val searchHint: String? = null,
    val searchQuery: String? = null,
    val searchStatus: MapSearchStatus = MapSearchStatus.Blank,
    val searchItems: List<MapSearchData> = emptyList(),
)
