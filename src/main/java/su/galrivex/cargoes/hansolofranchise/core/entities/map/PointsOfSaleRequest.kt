/*
 * Bundles point-of-sale filters with from and to bounds for one request.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.map

data class PointsOfSaleRequest(val filters: PointsOfSaleFilterRequest, val from: Int, val to: Int)
