// Stand-in for the map SDK's geometry values (com.yandex.mapkit.geometry.Point, BoundingBox).
package com.yandex.mapkit.geometry

data class Point(val latitude: Double, val longitude: Double)

data class BoundingBox(val southWest: Point, val northEast: Point)
