/*
 * Groups a list of PointOfSalePatchRequest operations that are sent together as one settings body.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.map

data class PointOfSaleSettingsBody(
    val operations: List<PointOfSalePatchRequest>
)
