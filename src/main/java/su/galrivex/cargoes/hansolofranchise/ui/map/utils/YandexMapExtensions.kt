/*
 * Extension helpers that convert between the app's Coordinates and MapKit Points and do
 * bounding-box math on map regions, all without state.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.utils

import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.VisibleRegion
import su.galrivex.cargoes.hansolofranchise.core.entities.Coordinates
import kotlin.math.abs

/** Grows the box by [value] times its size, split evenly between both sides. */
fun BoundingBox.extend(value: Double): BoundingBox {
    // Half of the scaled span goes to each side. A latitude span of 10 to 20 with value 0.5 gives
    // deltaLat 2.5, so the box becomes 7.5 to 22.5.
    val deltaLat = value * abs(northEast.latitude - southWest.latitude) / 2
    val deltaLng = value * abs(northEast.longitude - southWest.longitude) / 2
    val northEast = Point(this.northEast.latitude + deltaLat, this.northEast.longitude + deltaLng)
    val southWest = Point(this.southWest.latitude - deltaLat, this.southWest.longitude - deltaLng)

    return BoundingBox(southWest, northEast)
}

/**
 * The comparisons are strict, so a point exactly on an edge counts as outside.
 */
fun BoundingBox.contains(point: Point): Boolean =
    point.latitude < northEast.latitude &&
            point.latitude > southWest.latitude &&
            point.longitude > southWest.longitude &&
            point.longitude < northEast.longitude

/**
 * The corners go clockwise from top-left.
 */
fun VisibleRegion.toPointList(): List<Point> = listOf(topLeft, topRight, bottomRight, bottomLeft)

fun Coordinates.toPoint(): Point = Point(latitude, longitude)

fun Point.toCoordinates(): Coordinates = Coordinates(latitude, longitude)
