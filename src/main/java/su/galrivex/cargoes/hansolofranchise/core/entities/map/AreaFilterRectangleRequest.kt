/*
 * Carries the minimum and maximum latitude and longitude of one rectangle.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.map

data class AreaFilterRectangleRequest(
    val minLatitude: Double,
    val maxLatitude: Double,
    val minLongitude: Double,
    val maxLongitude: Double,
)
