/*
 * Holds returned map points of sale and a total count, both nullable.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.map

data class PointsOfSaleResponse(
    val items: List<PointOfSaleOnMap>?,
    val totalCount: Int?
)
