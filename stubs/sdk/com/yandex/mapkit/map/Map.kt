// Stand-in for the map SDK's map, window and camera (com.yandex.mapkit.map.Map, MapWindow,
// CameraPosition, CameraListener, VisibleRegion). Nothing is drawn: the camera is a stored position,
// a move takes effect at once and is reported as finished, and screen and world points are related
// by a flat linear projection (256 px for 360° of longitude at zoom 0, doubling per zoom level;
// azimuth and tilt are ignored).
package com.yandex.mapkit.map

import android.view.View
import com.yandex.mapkit.Animation
import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.geometry.Point
import kotlin.math.pow

class MapWindow internal constructor(private val view: View) {
    val map = Map(this)

    fun worldToScreen(worldPoint: Point): ScreenPoint {
        val camera = map.cameraPosition
        val scale = scale(camera.zoom)
        return ScreenPoint(
            (view.width / 2.0 + (worldPoint.longitude - camera.target.longitude) * scale).toFloat(),
            (view.height / 2.0 - (worldPoint.latitude - camera.target.latitude) * scale).toFloat(),
        )
    }

    fun screenToWorld(screenPoint: ScreenPoint): Point {
        val camera = map.cameraPosition
        val scale = scale(camera.zoom)
        return Point(
            camera.target.latitude - (screenPoint.y - view.height / 2.0) / scale,
            camera.target.longitude + (screenPoint.x - view.width / 2.0) / scale,
        )
    }

    internal val width: Float get() = view.width.toFloat()
    internal val height: Float get() = view.height.toFloat()

    /**
     * Pixels per degree: zoom 0 gives 256/360 ≈ 0.71, and zoom 2 gives 1024/360 ≈ 2.84. MapKit's
     * projection is not linear in latitude like this one.
     */
    private fun scale(zoom: Float): Double = 256.0 * 2.0.pow(zoom.toDouble()) / 360.0
}

class Map internal constructor(private val window: MapWindow) {
    var cameraPosition = CameraPosition(Point(0.0, 0.0), 0f, 0f, 0f)
        private set
    val mapObjects = MapObjectCollection(window)
    var isRotateGesturesEnabled = true
    var isTiltGesturesEnabled = true
    private val cameraListeners = mutableListOf<CameraListener>()

    val visibleRegion: VisibleRegion
        get() = VisibleRegion(
            topLeft = window.screenToWorld(ScreenPoint(0f, 0f)),
            topRight = window.screenToWorld(ScreenPoint(window.width, 0f)),
            bottomRight = window.screenToWorld(ScreenPoint(window.width, window.height)),
            bottomLeft = window.screenToWorld(ScreenPoint(0f, window.height)),
        )

    fun addCameraListener(cameraListener: CameraListener) {
        cameraListeners += cameraListener
    }

    fun removeCameraListener(cameraListener: CameraListener) {
        cameraListeners -= cameraListener
    }

    fun move(cameraPosition: CameraPosition) {
        this.cameraPosition = cameraPosition
        notifyCameraListeners()
    }

    fun move(cameraPosition: CameraPosition, animation: Animation, cameraCallback: CameraCallback?) {
        move(cameraPosition)
        cameraCallback?.onMoveFinished(true)
    }

    internal fun notifyCameraListeners() {
        cameraListeners.toList().forEach {
            // Every change, a resize included, is reported with reason APPLICATION and finished
            // true. MapKit also reports moves made by gestures, with reason GESTURES, which this
            // stub never sends.
            it.onCameraPositionChanged(this, cameraPosition, CameraUpdateReason.APPLICATION, true)
        }
    }

    fun interface CameraCallback {
        fun onMoveFinished(completed: Boolean)
    }
}

class CameraPosition(val target: Point, val zoom: Float, val azimuth: Float, val tilt: Float)

enum class CameraUpdateReason { APPLICATION }

fun interface CameraListener {
    fun onCameraPositionChanged(
        map: Map,
        cameraPosition: CameraPosition,
        cameraUpdateReason: CameraUpdateReason,
        finished: Boolean,
    )
}

class VisibleRegion(val topLeft: Point, val topRight: Point, val bottomRight: Point, val bottomLeft: Point)
