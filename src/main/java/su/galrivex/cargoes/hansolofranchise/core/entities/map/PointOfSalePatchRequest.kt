/*
 * Describes one patch step; from stays null unless the caller supplies it.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.map

data class PointOfSalePatchRequest(
    val path: String,
    val operation: String,
    val from: String? = null,
    val value: String,
)
