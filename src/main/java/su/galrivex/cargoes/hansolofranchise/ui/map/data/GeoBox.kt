/*
 * Rectangle of latitude and longitude bounds taken from a MapKit BoundingBox, which can be
 * converted to an area filter request or tested for whether it holds a point.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.data

import com.yandex.mapkit.geometry.BoundingBox
import su.galrivex.cargoes.hansolofranchise.core.entities.map.AreaFilterRectangleRequest

data class GeoBox(
    val latNorth: Double,
    val latSouth: Double,
    val lonEast: Double,
    val lonWest: Double,
) {
    constructor(boundingBox: BoundingBox) : this(
        latNorth = boundingBox.northEast.latitude,
        latSouth = boundingBox.southWest.latitude,
        lonEast = boundingBox.northEast.longitude,
        lonWest = boundingBox.southWest.longitude
    )

    /**
     * The arguments go in south, north, west, east order, not in the order of the fields.
     */
    fun toAreaFilterRectangle(): AreaFilterRectangleRequest =
        AreaFilterRectangleRequest(
            latSouth,
            latNorth,
            lonWest,
            lonEast
        )

    /**
     * The bounds are exclusive, so a point lying exactly on an edge counts as outside.
     */
    fun contains(lat: Double, lon: Double): Boolean =
        lat < latNorth && lat > latSouth && lon > lonWest && lon < lonEast
}
