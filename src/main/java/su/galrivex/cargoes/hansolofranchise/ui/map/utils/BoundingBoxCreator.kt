/*
 * Computes the smallest latitude/longitude rectangle enclosing a set of map points, optionally
 * widened by separate paddings on the south-west and north-east corners.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.utils

import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point

/**
 * Creates *com.yandex.mapkit.geometry.BoundingBox* from the list of points using
 * given padding (in degrees) for southWest and northEast points.
 */
class BoundingBoxCreator {
    /**
     * `points` must be non-empty. For an empty list, `maxOfOrNull`/`minOfOrNull` return null and
     * `!!` throws a NullPointerException. Example: points (55.0, 37.0) and (56.0, 38.5) with both
     * paddings 0.1 give south-west (54.9, 36.9) and north-east (56.1, 38.6).
     */
    fun create(points: List<Point>, northEastPaddingInDegrees: Double = 0.0, southWestPaddingInDegrees : Double = 0.0): BoundingBox {
        val southWestPoint = createSouthWestPoint(points, southWestPaddingInDegrees)
        val northEastPoint = createNorthEastPoint(points, northEastPaddingInDegrees)

        return BoundingBox(southWestPoint, northEastPoint)
    }

    private fun createNorthEastPoint(points: List<Point>, paddingInDegrees: Double): Point {
        val latitude: Double? = points.maxOfOrNull { it.latitude }

        val longitude: Double? = points.maxOfOrNull { it.longitude }

        // The same padding is added to both latitude and longitude.
        return Point(latitude!! + paddingInDegrees, longitude!! + paddingInDegrees)
    }

    private fun createSouthWestPoint(points: List<Point>, paddingInDegrees: Double): Point {
        val latitude: Double? = points.minOfOrNull { it.latitude }

        val longitude: Double? = points.minOfOrNull { it.longitude }

        // Padding is subtracted here so that the box grows outward.
        return Point(latitude!! - paddingInDegrees, longitude!! - paddingInDegrees)
    }
}
