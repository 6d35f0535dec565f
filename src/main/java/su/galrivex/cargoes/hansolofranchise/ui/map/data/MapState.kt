/*
 * Pairs a Yandex MapKit bounding box with a float zoom level.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.data

import com.yandex.mapkit.geometry.BoundingBox

data class MapState(val boundingBox: BoundingBox, val zoomLevel: Float)
