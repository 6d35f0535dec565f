/*
 * Draws point-of-sale markers, clusters and the user's position on a MapKit map view, drives its
 * camera and reports camera, location and tap events back through the constructor callbacks.
 * Markers arrive through addMarkers, live in a clusterized collection and are indexed by id in
 * mapPlacemarks. Each icon is redrawn from its MarkerData, the selected id and whether the zoom is
 * detailed. Camera listening runs only between lifecycle start and stop. When a camera move
 * finishes, the listener refreshes icons in view and reports a new GeoBox only when the view left
 * the enlarged previous box or the zoom moved by more than 0.3.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map

import android.content.Context
import android.graphics.PointF
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.location.LocationManagerUtils
import com.yandex.mapkit.location.LocationStatus
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.Cluster
import com.yandex.mapkit.map.ClusterListener
import com.yandex.mapkit.map.ClusterTapListener
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.Map.CameraCallback
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.map.RotationType
import com.yandex.mapkit.mapview.MapView
import kotlin.math.absoluteValue
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.Coordinates
import su.galrivex.cargoes.hansolofranchise.ui.map.data.GeoBox
import su.galrivex.cargoes.hansolofranchise.ui.map.data.MapState
import su.galrivex.cargoes.hansolofranchise.ui.map.data.MarkerData
import su.galrivex.cargoes.hansolofranchise.ui.map.data.MarkerStatus
import su.galrivex.cargoes.hansolofranchise.ui.map.data.MarkersData
import su.galrivex.cargoes.hansolofranchise.ui.map.location.UserLocationListener
import su.galrivex.cargoes.hansolofranchise.ui.map.location.UserLocationManager
import su.galrivex.cargoes.hansolofranchise.ui.map.utils.BoundingBoxCreator
import su.galrivex.cargoes.hansolofranchise.ui.map.utils.ImageProviderStorage
import su.galrivex.cargoes.hansolofranchise.ui.map.utils.VectorImageProvider
import su.galrivex.cargoes.hansolofranchise.ui.map.utils.contains
import su.galrivex.cargoes.hansolofranchise.ui.map.utils.extend
import su.galrivex.cargoes.hansolofranchise.ui.map.utils.toPoint
import su.galrivex.cargoes.hansolofranchise.ui.map.utils.toPointList
import su.galrivex.cargoes.hansolofranchise.utils.dp
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.KeyValueStore
import com.yandex.mapkit.map.Map as YandexMap

/**
 * Every map call goes through the nullable mapView, so with a null view the camera, marker and
 * location-mark calls do nothing. The lambdas are the only outputs: azimuth and GeoBox after each
 * finished camera move, user coordinates (null once the mark is removed), location availability,
 * and the id of a tapped marker.
 */
class MapRenderer(
    private val context: Context,
    private val mapView: MapView?,
    private val onAzimuthChanged: (azimuth: Float) -> Unit,
    private val onCameraPositionChanged: (geoBox: GeoBox) -> Unit,
    private val onUserCoordinatesChanged: (geoPoint: Coordinates?) -> Unit,
    private val onLocationAvailability: (isAvailable: Boolean) -> Unit,
    private val onPointOfSaleClicked: (id: String) -> Unit,
) {

    /**
     * Last state reported through onCameraPositionChanged; null until the first finished camera
     * move, which is therefore always reported.
     */
    private var currentMapState: MapState? = null
    /**
     * Id of the selected marker, or null. Read by isSelectedMarker when icons and anchors are
     * chosen.
     */
    private var mapPointIdSelected: String? = null

    private var userLocationMark: PlacemarkMapObject? = null
    private val mapImageProvider = ImageProviderStorage(context)
    /**
     * Marker id to placemark. This index is what lets addMarkers treat a repeated id as an update
     * instead of adding a second placemark.
     */
    private val mapPlacemarks = mutableMapOf<String, PlacemarkMapObject>()
    /**
     * Detail level each marker's icon was last drawn at, so camera moves redraw only icons whose
     * level changed.
     */
    private val mapMarkerStatuses = mutableMapOf<String, MarkerStatus>()
    /**
     * Keeps each marker tap listener referenced by the renderer until clearMapObjects empties the
     * list.
     */
    private val mapMarkerTapListeners = mutableListOf<MapObjectTapListener>()
    private val boundingBoxCreator = BoundingBoxCreator()

    private var cameraListener: CameraListener = createCameraListener()

    /**
     * Must be created before the init block, because createClusterizedCollection passes it in.
     * Kotlin runs property initializers and init blocks in declaration order.
     */
    private val clusterListener: ClusterListener = createClusterListener()
    /**
     * Holds at most one listener, which setupClusterTapListener shares across every cluster.
     */
    private val clusterTapListeners = mutableListOf<ClusterTapListener>()
    /**
     * Assigned in init. It stays null when the map view is absent, and every marker operation then
     * skips adding placemarks.
     */
    private val mapClustersCollection: ClusterizedPlacemarkCollection?

    private var userLocationManager: UserLocationManager?

    private val map: YandexMap? get() = mapView?.mapWindow?.map

    /**
     * Falls back to 11 when there is no map. That is below the 11.5 detail threshold, so icons are
     * then drawn without details.
     */
    private val mapCameraZoom: Float get() = map?.cameraPosition?.zoom ?: ZOOM_LEVEL_DEFAULT

    /**
     * Example: zoom 11.5 gives true and zoom 11.4 gives false. This picks the icon variant and the
     * MarkerStatus.
     */
    private val hasZoomForDetails: Boolean get() = mapCameraZoom >= ZOOM_FOR_DETAILS

    init {
        // Runs first so MapKit is initialized before the clusterized collection and the location
        // manager are created below.
        MapKitFactory.initialize(context)
        mapClustersCollection = createClusterizedCollection()
        userLocationManager = createUserLocationManager()
    }

    private fun isSelectedMarker(id: String): Boolean {
        // A null selection never matches, so no marker counts as selected after deselection.
        return mapPointIdSelected != null && mapPointIdSelected == id
    }

    private fun createClusterizedCollection(): ClusterizedPlacemarkCollection? {
        return map?.mapObjects?.addClusterizedPlacemarkCollection(clusterListener)
    }

    private fun startMap() {
        // Starts MapKit before the view. stopMap undoes the two calls in the reverse order.
        MapKitFactory.getInstance().onStart()
        mapView?.onStart()
    }

    private fun stopMap() {
        mapView?.onStop()
        MapKitFactory.getInstance().onStop()
    }

    /**
     * Also runs from the lifecycle's onDestroy. Empties the id index, so a later addMarkers
     * creates every placemark afresh.
     */
    fun clearMapObjects() {
        clusterTapListeners.clear()
        mapMarkerTapListeners.clear()
        // Clears the image provider storage so icons are rebuilt on the next draw.
        mapImageProvider.clear()
        mapPlacemarks.clear()
        mapMarkerStatuses.clear()
        mapClustersCollection?.clear()
    }

    private fun subscribeToCameraPosition() {
        map?.addCameraListener(cameraListener)
    }

    private fun unsubscribeFromCameraPosition() {
        map?.removeCameraListener(cameraListener)
    }

    /**
     * Each location fix first places or moves the user mark, then reports the coordinates. Status
     * changes are reported as true only for LocationStatus.AVAILABLE.
     */
    private fun createUserLocationManager(): UserLocationManager {
        return UserLocationManager(
            context = context,
            listener = object : UserLocationListener {
                override fun onLocationChanged(coordinates: Coordinates) {
                    createUserLocationMark(coordinates)
                    onUserCoordinatesChanged(coordinates)
                }

                override fun onLocationStatusChanged(status: LocationStatus) {
                    onLocationAvailability(status == LocationStatus.AVAILABLE)
                }
            },
        )
    }

    fun subscribeToUserLocation() {
        // Safe-call on the manager, which the init block always assigns.
        userLocationManager?.start()
    }

    fun unsubscribeFromUserLocation() {
        userLocationManager?.stop()
    }

    /**
     * Ties the map to the owner's lifecycle: start then listen on onStart, stop listening then
     * stop on onStop, clear map objects on onDestroy.
     */
    fun observeLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                startMap()
                // The camera listener is added only while started, so no camera events are handled
                // while stopped.
                subscribeToCameraPosition()
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                // Removed before the map stops, mirroring the order used in onStart.
                unsubscribeFromCameraPosition()
                stopMap()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                clearMapObjects()
            }
        })
    }

    fun removeUserLocationMark() {
        // Returns early when there is no mark, so the null coordinates are reported only when a
        // mark was actually removed.
        val currentUserLocationMark = userLocationMark ?: return
        map?.mapObjects?.remove(currentUserLocationMark)
        userLocationMark = null
        onUserCoordinatesChanged(null)
    }

    fun navigateToUserPosition() {
        // Prefers the drawn user mark and falls back to MapKit's last known location. If both are
        // null the target stays as it is, and only the zoom changes to 10.
        val point = userLocationMark?.geometry
            ?: LocationManagerUtils.getLastKnownLocation()?.position

        changeCameraPosition(
            target = point,
            zoom = ZOOM_FOR_NAVIGATE_TO_USER_LOCATION,
            animation = Animation(Animation.Type.SMOOTH, MAP_ANIMATION_SPEED),
        )
    }

    /**
     * Rotates the camera smoothly while keeping its target, zoom and tilt.
     */
    fun changeAzimuth(azimuth: Float) {
        changeCameraPosition(
            azimuth = azimuth,
            animation = Animation(Animation.Type.SMOOTH, MAP_ANIMATION_SPEED),
        )
    }

    fun zoomUp() {
        // Example: zoom 11.5 becomes 12.5, with the target, azimuth and tilt unchanged.
        changeCameraPosition(
            zoom = mapCameraZoom + CHANGE_ZOOM_CONTROLLER_VALUE,
            animation = Animation(Animation.Type.SMOOTH, MAP_ANIMATION_SPEED),
        )
    }

    fun zoomDown() {
        changeCameraPosition(
            zoom = mapCameraZoom - CHANGE_ZOOM_CONTROLLER_VALUE,
            animation = Animation(Animation.Type.SMOOTH, MAP_ANIMATION_SPEED),
        )
    }

    /**
     * A null position is ignored. A region centres at zoom 12, and a single marker zooms to 17 and
     * then shifts by the marker offset.
     */
    fun moveToMarkerOrRegion(coordinates: Coordinates?, isRegion: Boolean) {
        if (coordinates == null) return

        when {
            isRegion -> moveToRegion(coordinates = coordinates)
            !isRegion -> moveToMarkerWithMaxZoom(coordinates = coordinates)
        }
    }

    /**
     * Enables rotation, disables tilt, then restores the camera saved by saveMapState without
     * animation.
     */
    fun setupMap() {
        map?.isRotateGesturesEnabled = true
        map?.isTiltGesturesEnabled = false
        navigateToInitialPlace()
    }

    /**
     * Does nothing when there is no map. The keys must match those read in navigateToInitialPlace,
     * and the float values are widened to Double for storage.
     */
    fun saveMapState() {
        val currentCameraPosition = map?.cameraPosition ?: return

        KeyValueStore.set("latitude", currentCameraPosition.target.latitude)
        KeyValueStore.set("longitude", currentCameraPosition.target.longitude)
        KeyValueStore.set("zoomLevel", currentCameraPosition.zoom.toDouble())
        KeyValueStore.set("azimuth", currentCameraPosition.azimuth.toDouble())
        KeyValueStore.set("tilt", currentCameraPosition.tilt.toDouble())
    }

    /**
     * A null id, an unknown id or an invalid placemark is ignored. The marker's stored data is
     * updated, then its icon is redrawn from it.
     */
    fun updateAvailablePoint(id: String?, isAvailable: Boolean) {
        if (id == null) return
        val placemark = findPlacemarkById(id) ?: return
        val markerData = placemark.userData as MarkerData
        markerData.updateAvailablePoint(isAvailable = isAvailable)

        updateMarkerIcon(
            placemark = placemark,
            marker = markerData,
        )
    }

    /**
     * Same flow as updateAvailablePoint, but for the recommended flag.
     */
    fun updateRecommendationPoint(id: String?, isRecommended: Boolean) {
        if (id == null) return
        val placemark = findPlacemarkById(id) ?: return
        val markerData = placemark.userData as MarkerData
        markerData.updateRecommendationPoint(isRecommended)

        updateMarkerIcon(
            placemark = placemark,
            marker = markerData,
        )
    }

    fun setMarkerSelected(pointId: String, isSelected: Boolean) {
        // The selection is stored before the lookup, so it is kept even when the placemark is
        // missing. Only the placemark for pointId is redrawn here.
        mapPointIdSelected = if (isSelected) pointId else null

        val placemark = findPlacemarkById(pointId) ?: return
        val markerData = placemark.userData as MarkerData
        updateMarkerIcon(
            placemark = placemark,
            marker = markerData,
        )
    }

    /**
     * Ids already present only get an icon refresh, and only when their recommended or available
     * flag differs; their geometry is left as it was. New ids get a placemark in the cluster
     * collection. Clustering reruns only when at least one placemark was added, so an empty list
     * or a list of known ids does nothing.
     */
    fun addMarkers(markersData: MarkersData) {
        val markersToUpdate = markersData.markers
        var needReUpdateClusters = false
        if (markersToUpdate.isNotEmpty()) {
            markersToUpdate.forEach { newMarker ->
                val markerId = newMarker.id
                val point = newMarker.position.toPoint()
                val placemark = mapPlacemarks[markerId]
                if (placemark != null) {
                    val oldMarker = placemark.userData as MarkerData
                    updatePlacemark(
                        oldMarker = oldMarker,
                        newMarker = newMarker,
                        placemark = placemark,
                    )
                    return@forEach
                }

                mapClustersCollection?.addPlacemark()?.let { clusterizedPlacemark ->
                    clusterizedPlacemark.geometry = point
                    setupMarker(newMarker, clusterizedPlacemark)
                    needReUpdateClusters = true
                }
            }
        }

        if (needReUpdateClusters) {
            // Groups placemarks within 80 px of each other, at zoom levels up to 10.
            mapClustersCollection?.clusterPlacemarks(CLUSTER_RADIUS_IN_PX, CLUSTER_ZOOM)
        }
    }

    private fun createMarkerTapListener(id: String): MapObjectTapListener {
        // The marker's position is looked up at tap time, so the latest stored data is used.
        // Returning true marks the tap as handled.
        return MapObjectTapListener { _, _ ->
            moveToMarker(coordinates = getMarkerCoordinates(id))
            onPointOfSaleClicked(id)
            true
        }
    }

    /**
     * Draws the icon, which also records the marker's detail status, then indexes the placemark by
     * id so later updates and taps find it.
     */
    private fun setupMarker(marker: MarkerData, placemark: PlacemarkMapObject) {
        val markerId = marker.id
        val tapListener = createMarkerTapListener(markerId)
        placemark.addTapListener(tapListener)
        updateMarkerIcon(placemark, marker)
        mapMarkerTapListeners.add(tapListener)
        mapPlacemarks[markerId] = placemark
    }

    private fun findPlacemarkById(id: String): PlacemarkMapObject? {
        // Skips placemarks MapKit no longer reports as valid, so callers never touch a removed
        // object.
        return mapPlacemarks[id]?.takeIf { it.isValid }
    }

    private fun updatePlacemark(
        oldMarker: MarkerData,
        newMarker: MarkerData,
        placemark: PlacemarkMapObject,
    ) {
        // Only these two flags are compared. Other changes in newMarker do not cause a redraw, and
        // the placemark keeps oldMarker as its data.
        val isRecommendedWasUpdated = oldMarker.isRecommended != newMarker.isRecommended
        val isAvailablePointWasUpdated = oldMarker.isAvailablePoint != newMarker.isAvailablePoint

        if (isRecommendedWasUpdated || isAvailablePointWasUpdated) {
            updateMarkerIcon(placemark, newMarker)
        }
    }

    /**
     * Picks the icon from the marker, the detail zoom and the selection. The selected anchor is
     * (0.1, 1.0) and the normal one is (0.0, 0.5).
     */
    private fun updateMarkerIcon(placemark: PlacemarkMapObject, marker: MarkerData) {
        val markerId = marker.id
        val imageProvider = mapImageProvider.createMarkerViewProvider(
            marker = marker,
            isZoomed = hasZoomForDetails,
            isSelected = isSelectedMarker(markerId),
        )

        val iconStyle = IconStyle().apply {
            setAnchor(
                if (isSelectedMarker(markerId)) {
                    ANCHOR_FOR_MARKER_SELECTED
                } else {
                    ANCHOR_FOR_MARKER
                }
            )
        }

        placemark.apply {
            // Stores the marker as userData, which the updaters and the tap listener read back by
            // casting.
            userData = marker
            setView(imageProvider, iconStyle)
        }

        // Records the zoom-derived status this icon was drawn with, so updateMarkersVisibility can
        // skip icons that are already current.
        setMarkerStatusForReUpdating(markerId)
    }

    /**
     * Runs after each finished camera move. At zoom 10 or below it returns at once.
     */
    private fun updateMarkersVisibility(boundingBox: BoundingBox) {
        if (mapCameraZoom <= CLUSTER_ZOOM) return

        // Only placemarks inside the visible box are checked. Example: an icon drawn at zoom 11 is
        // WithoutDetails; if the camera settles at 12, the status is WithDetails and the icon is
        // redrawn.
        mapPlacemarks
            .filterValues { boundingBox.contains(it.geometry) }
            .map { it.value }
            .forEach { placemark ->
                val markerData = placemark.userData as? MarkerData ?: return@forEach

                val markerStatusChanged = checkMarkerStatusForReUpdating(
                    markerId = markerData.id
                )

                if (markerStatusChanged) {
                    updateMarkerIcon(placemark, markerData)
                }
            }
    }

    private fun setMarkerStatusForReUpdating(markerId: String) {
        val markerStatus = getMarkerStatusByZoom()
        mapMarkerStatuses[markerId] = markerStatus
    }

    private fun checkMarkerStatusForReUpdating(markerId: String): Boolean {
        // A marker with no recorded status gives null, which never equals the current status, so
        // it gets redrawn.
        val markerStatus = mapMarkerStatuses[markerId]
        val currentMarkerStatus = getMarkerStatusByZoom()
        return markerStatus != currentMarkerStatus
    }

    private fun getMarkerStatusByZoom(): MarkerStatus {
        return if (hasZoomForDetails) MarkerStatus.WithDetails else MarkerStatus.WithoutDetails
    }

    private fun getMarkerCoordinates(id: String): Coordinates? {
        val markerData = mapPlacemarks[id]?.userData as? MarkerData
        return markerData?.position
    }

    /**
     * MapKit calls this for each cluster it adds. The cluster gets an icon showing its placemark
     * count and the shared tap listener.
     */
    private fun createClusterListener(): ClusterListener {
        return ClusterListener { cluster ->
            cluster.setupCluster()
            cluster.setupClusterTapListener()
        }
    }

    private fun Cluster.setupCluster() {
        val clusterImageProvider = mapImageProvider.getClusterImageProvider(
            clusterText = size.toString()
        )
        appearance.setIcon(clusterImageProvider)
    }

    private fun Cluster.setupClusterTapListener() {
        // The first cluster creates the listener and stores it. Every later cluster reuses it
        // until clearMapObjects empties the list.
        val clusterTapListener = clusterTapListeners.firstOrNull()
            ?: ClusterTapListener { currentCluster ->
                currentCluster.moveToPointsFromCluster()
                true
            }.also { clusterTapListeners.add(it) }
        addClusterTapListener(clusterTapListener)
    }

    private fun Cluster.moveToPointsFromCluster() {
        // Centres on the cluster's first placemark and zooms in by one level. An empty cluster is
        // ignored.
        val geometry = placemarks.firstOrNull()?.geometry ?: return
        changeCameraPosition(
            target = geometry,
            zoom = mapCameraZoom + CHANGE_ZOOM_CONTROLLER_VALUE,
            animation = Animation(Animation.Type.SMOOTH, MAP_ANIMATION_SPEED),
        )
    }

    /**
     * Does not change the zoom. It only shifts the target by the marker offset, as used when a
     * marker is tapped.
     */
    private fun moveToMarker(coordinates: Coordinates?) {
        if (coordinates == null) return

        val targetWithOffsetYScroll = getScreenPoint(
            target = coordinates.toPoint(),
            offset = SCROLL_OFFSET_TO_MARKER_IN_DP,
        ) ?: return

        changeCameraPosition(
            target = targetWithOffsetYScroll,
            animation = Animation(Animation.Type.SMOOTH, MAP_ANIMATION_SPEED),
        )
    }

    private fun moveToMarkerWithMaxZoom(coordinates: Coordinates?) {
        if (coordinates == null) return

        val geoPointNotNullable = coordinates.toPoint()
        val animation = Animation(Animation.Type.SMOOTH, MAP_ANIMATION_SPEED)

        // The offset is computed only after the zoom-17 animation ends, because the world distance
        // covered by 180 dp depends on the zoom. The second move passes only a target, so it
        // happens without animation.
        val cameraCallback = CameraCallback {
            val screenPoint = getScreenPoint(
                target = geoPointNotNullable,
                offset = SCROLL_OFFSET_TO_MARKER_IN_DP,
            )
            screenPoint?.let(::changeCameraPosition)
        }

        changeCameraPosition(
            target = geoPointNotNullable,
            zoom = ZOOM_LEVEL_MAX,
            animation = animation,
            callback = cameraCallback,
        )
    }

    private fun moveToRegion(coordinates: Coordinates?) {
        if (coordinates == null) return

        changeCameraPosition(
            target = coordinates.toPoint(),
            zoom = ZOOM_FOR_REGION,
            animation = Animation(Animation.Type.SMOOTH, MAP_ANIMATION_SPEED),
        )
    }

    /**
     * Converts the target to screen space, adds the offset to y, and converts back to a world
     * point. Centring the camera on that point leaves the marker offset dp above the camera
     * target. The result is null when there is no map window or the conversion gives null.
     */
    @Suppress("SameParameterValue")
    private fun getScreenPoint(target: Point, offset: Float): Point? {
        val targetScreenPos = mapView?.mapWindow?.worldToScreen(target)
        if (targetScreenPos != null) {
            val screenPoint = ScreenPoint(
                targetScreenPos.x,
                targetScreenPos.y + offset,
            )

            return mapView?.mapWindow?.screenToWorld(screenPoint)
        }

        return null
    }

    private fun createCameraListener(): CameraListener {
        // The listener's first argument shadows the map property; the visible region is read from
        // that argument.
        return CameraListener { map, cameraPosition, _, finished ->
            // Необходимо получать положение камеры только тогда, когда ходьба камеры завершилась,
            // а не в момент, когда вы двигаете камеру
            if (!finished) return@CameraListener

            // The azimuth is reported on every finished move, whether or not the map state counts
            // as changed.
            onAzimuthChanged(cameraPosition.azimuth)

            val visibleRegion = map.visibleRegion
            val visibleRegionToPoints = visibleRegion.toPointList()
            val boundingBox = boundingBoxCreator.create(points = visibleRegionToPoints)
            // This local shadows the field of the same name, so the assignment below uses this. to
            // update the stored state.
            val currentMapState = MapState(
                boundingBox = boundingBox,
                zoomLevel = cameraPosition.zoom,
            )

            // Icons are refreshed on every finished move, before the change check and independent
            // of it.
            updateMarkersVisibility(boundingBox = boundingBox)
            if (isMapStateChanged(currentMapState)) {
                this.currentMapState = MapState(
                    boundingBox = boundingBox,
                    zoomLevel = currentMapState.zoomLevel
                )

                val geoBox = GeoBox(boundingBox = boundingBox)
                onCameraPositionChanged.invoke(geoBox)
            }
        }
    }

    /**
     * The new box counts as changed if any edge lies outside the previous box after extend with
     * 1.5. Example for zoom: previous 12.0 and new 12.2 differ by 0.2, which is not over 0.3, but
     * new 12.4 differs by 0.4 and counts.
     */
    private fun isMapStateChanged(mapState: MapState): Boolean {
        val currMapState = currentMapState ?: return true

        val newBoundingBox = mapState.boundingBox
        val currMapBoundingBox = currMapState.boundingBox.extend(GEO_BOX_MULTIPLIER)
        val currMapZoomLevel = currMapState.zoomLevel

        val newZoomLevel = mapState.zoomLevel
        val zoomDifference = currMapZoomLevel - newZoomLevel

        val boundsChanged = (
                   newBoundingBox.northEast.latitude > currMapBoundingBox.northEast.latitude
                || newBoundingBox.southWest.latitude < currMapBoundingBox.southWest.latitude
                || newBoundingBox.northEast.longitude > currMapBoundingBox.northEast.longitude
                || newBoundingBox.southWest.longitude < currMapBoundingBox.southWest.longitude
        )

        val zoomChanged = zoomDifference.absoluteValue > ZOOM_OFFSET

        return boundsChanged || zoomChanged
    }

    /**
     * Each null argument keeps the camera's current value. Without an animation the move is
     * instant and any callback is ignored.
     */
    private fun changeCameraPosition(
        target: Point? = null,
        zoom: Float? = null,
        azimuth: Float? = null,
        tilt: Float? = null,
        animation: Animation? = null,
        callback: CameraCallback? = null,
    ) {
        // Does nothing when there is no map.
        val currentMap = map ?: return

        val newPosition = CameraPosition(
            target ?: currentMap.cameraPosition.target,
            zoom ?: currentMap.cameraPosition.zoom,
            azimuth ?: currentMap.cameraPosition.azimuth,
            tilt ?: currentMap.cameraPosition.tilt
        )

        if (animation == null) {
            currentMap.move(newPosition)
        } else {
            currentMap.move(newPosition, animation, callback)
        }
    }

    /**
     * Reads the keys written by saveMapState. Latitude and longitude each fall back to
     * DEFAULT_LOCATION_SPB on their own, zoom falls back to 11, and a missing azimuth or tilt
     * keeps the camera's current value.
     */
    private fun navigateToInitialPlace() {
        val lat = KeyValueStore.getDouble("latitude") ?: DEFAULT_LOCATION_SPB.latitude
        val lng = KeyValueStore.getDouble("longitude") ?: DEFAULT_LOCATION_SPB.longitude
        val zoomLevel = KeyValueStore.getDouble("zoomLevel")?.toFloat() ?: ZOOM_LEVEL_DEFAULT
        val azimuth = KeyValueStore.getDouble("azimuth")?.toFloat()
        val tilt = KeyValueStore.getDouble("tilt")?.toFloat()

        changeCameraPosition(
            target = Point(lat, lng),
            zoom = zoomLevel,
            azimuth = azimuth,
            tilt = tilt,
        )
    }

    /**
     * The first fix creates the placemark with a non-rotating icon at z-index 1; later fixes only
     * move it. With no map the mark stays null, and the next fix tries again.
     */
    private fun createUserLocationMark(coordinates: Coordinates) {
        val geoPoint = coordinates.toPoint()

        if (userLocationMark != null) {
            userLocationMark?.geometry = geoPoint
        } else {
            val iconProvider = VectorImageProvider(
                context = context,
                drawableRes = R.drawable.ic_user_geo
            )
            val iconStyle = IconStyle()
                .setRotationType(RotationType.NO_ROTATION)
                .setZIndex(1f)

            val placemark = map?.mapObjects?.addPlacemark()?.apply {
                geometry = geoPoint
                setIcon(iconProvider, iconStyle)
            }
            userLocationMark = placemark
        }
    }

    private companion object {
        /**
         * A getter builds a fresh mutable PointF on each read, so one icon's anchor object is
         * never shared with another.
         */
        val ANCHOR_FOR_MARKER: PointF get() = PointF(0.0f, 0.5f)
        val ANCHOR_FOR_MARKER_SELECTED: PointF get() = PointF(0.1f, 1.0f)

        // Vertical offset of the camera target when moving to a marker
        val SCROLL_OFFSET_TO_MARKER_IN_DP: Float get() = 180f.dp

        /**
         * Largest zoom difference, in levels, that isMapStateChanged still treats as unchanged.
         */
        private const val ZOOM_OFFSET = 0.3
        /**
         * Passed to extend on the previously reported box before comparing it with the new box.
         */
        private const val GEO_BOX_MULTIPLIER = 1.5

        /**
         * Zoom used when moving to a single marker.
         */
        private const val ZOOM_LEVEL_MAX = 17f
        private const val ZOOM_LEVEL_DEFAULT = 11f
        /**
         * Zoom at or above which icons use the detailed variant.
         */
        private const val ZOOM_FOR_DETAILS = 11.5f
        private const val ZOOM_FOR_REGION = 12f
        private const val ZOOM_FOR_NAVIGATE_TO_USER_LOCATION = 10f

        /**
         * Added or subtracted by zoomUp, zoomDown and cluster taps.
         */
        private const val CHANGE_ZOOM_CONTROLLER_VALUE = 1
        /**
         * Duration passed to every smooth camera animation here.
         */
        private const val MAP_ANIMATION_SPEED = 0.2f

        /**
         * Highest zoom that clustering applies at, and also the zoom at or below which
         * updateMarkersVisibility skips icon refreshes.
         */
        private const val CLUSTER_ZOOM = 10
        /**
         * Screen radius in pixels within which placemarks merge into one cluster.
         */
        private const val CLUSTER_RADIUS_IN_PX = 80.0

        // todo refactor - позиция спб
        val DEFAULT_LOCATION_SPB = Coordinates(59.94084303608872, 30.388318260240084)
    }
}
