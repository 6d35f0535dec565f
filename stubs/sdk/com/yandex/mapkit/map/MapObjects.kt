// Stand-in for the map SDK's map objects (com.yandex.mapkit.map.MapObject, PlacemarkMapObject,
// MapObjectCollection, ClusterizedPlacemarkCollection, Cluster, IconStyle and their listeners).
// Objects are kept in memory and can be read back; nothing is drawn, so no tap comes from the
// screen: tap() stands in for a user's tap.
package com.yandex.mapkit.map

import android.graphics.PointF
import com.yandex.mapkit.geometry.Point
import com.yandex.runtime.image.ImageProvider
import com.yandex.runtime.ui_view.ViewProvider
import kotlin.math.hypot

open class MapObject internal constructor() {
    var userData: Any? = null
    var isValid = true
        internal set
}

class MapObjectCollection internal constructor(private val window: MapWindow) {
    private val children = mutableListOf<MapObject>()

    /** Objects added and not removed, oldest first. */
    val objects: List<MapObject> get() = children.toList()

    fun addPlacemark(): PlacemarkMapObject = PlacemarkMapObject().also { children += it }

    fun addClusterizedPlacemarkCollection(clusterListener: ClusterListener): ClusterizedPlacemarkCollection =
        ClusterizedPlacemarkCollection(window, clusterListener).also { children += it }

    fun remove(mapObject: MapObject) {
        if (children.remove(mapObject)) mapObject.isValid = false
    }
}

class ClusterizedPlacemarkCollection internal constructor(
    private val window: MapWindow,
    private val clusterListener: ClusterListener,
) : MapObject() {
    private val items = mutableListOf<PlacemarkMapObject>()

    val placemarks: List<PlacemarkMapObject> get() = items.toList()

    /** Clusters made by the last clusterPlacemarks call. */
    var clusters: List<Cluster> = emptyList()
        private set

    fun addPlacemark(): PlacemarkMapObject = PlacemarkMapObject().also { items += it }

    /**
     * While the camera zoom is at most [minZoom], each placemark within [clusterRadius] screen
     * pixels of a group's first placemark joins that group; groups of two or more become clusters
     * and are reported to the listener.
     */
    fun clusterPlacemarks(clusterRadius: Double, minZoom: Int) {
        val found = mutableListOf<Cluster>()
        if (window.map.cameraPosition.zoom <= minZoom) {
            val left = items.toMutableList()
            while (left.isNotEmpty()) {
                val first = window.worldToScreen(left[0].geometry)
                val group = left.filter {
                    val point = window.worldToScreen(it.geometry)
                    hypot(point.x - first.x, point.y - first.y) <= clusterRadius
                }
                left -= group.toSet()
                if (group.size > 1) found += Cluster(group)
            }
        }
        clusters = found
        found.forEach(clusterListener::onClusterAdded)
    }

    fun clear() {
        items.forEach { it.isValid = false }
        items.clear()
        clusters = emptyList()
    }
}

class PlacemarkMapObject internal constructor() : MapObject() {
    var geometry = Point(0.0, 0.0)

    /** The last ViewProvider or ImageProvider given, and its style. */
    var icon: Any? = null
        private set
    var iconStyle: IconStyle? = null
        private set
    private val tapListeners = mutableListOf<MapObjectTapListener>()

    fun addTapListener(tapListener: MapObjectTapListener) {
        tapListeners += tapListener
    }

    fun setView(view: ViewProvider, style: IconStyle) {
        icon = view
        iconStyle = style
    }

    fun setIcon(image: ImageProvider, style: IconStyle) {
        icon = image
        iconStyle = style
    }

    fun setIcon(image: ImageProvider) {
        icon = image
    }

    /** Listeners are asked in turn until one handles the tap. */
    fun tap(): Boolean = tapListeners.toList().any { it.onMapObjectTap(this, geometry) }
}

class Cluster internal constructor(val placemarks: List<PlacemarkMapObject>) {
    val size: Int get() = placemarks.size
    val appearance = PlacemarkMapObject().apply { geometry = placemarks[0].geometry }
    private val tapListeners = mutableListOf<ClusterTapListener>()

    fun addClusterTapListener(tapListener: ClusterTapListener) {
        tapListeners += tapListener
    }

    /** Listeners are asked in turn until one handles the tap. */
    fun tap(): Boolean = tapListeners.toList().any { it.onClusterTap(this) }
}

class IconStyle {
    var anchor: PointF? = null
        private set
    var rotationType: RotationType? = null
        private set
    var zIndex: Float? = null
        private set

    fun setAnchor(anchor: PointF): IconStyle = apply { this.anchor = anchor }

    fun setRotationType(rotationType: RotationType): IconStyle = apply { this.rotationType = rotationType }

    fun setZIndex(zIndex: Float): IconStyle = apply { this.zIndex = zIndex }
}

enum class RotationType { NO_ROTATION }

fun interface ClusterListener {
    fun onClusterAdded(cluster: Cluster)
}

fun interface ClusterTapListener {
    fun onClusterTap(cluster: Cluster): Boolean
}

fun interface MapObjectTapListener {
    fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean
}
