/*
 * Wraps a MapKit location manager and forwards its positions and status changes to an optional
 * UserLocationListener. Construction creates the manager and, if fine location permission is held,
 * reports the last known position straight away. start subscribes this object for updates, after
 * which MapKit calls onLocationUpdated and onLocationStatusUpdated, which pass the data on to the
 * listener; stop unsubscribes. A flag keeps start from subscribing a second time.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.location.FilteringMode
import com.yandex.mapkit.location.Location
import com.yandex.mapkit.location.LocationListener
import com.yandex.mapkit.location.LocationManager
import com.yandex.mapkit.location.LocationManagerUtils
import com.yandex.mapkit.location.LocationStatus

import su.galrivex.cargoes.hansolofranchise.core.entities.Coordinates
import su.galrivex.cargoes.hansolofranchise.ui.map.utils.toCoordinates

class UserLocationManager(
    private val context: Context,
    private val listener: UserLocationListener?
) : LocationListener {
    private var locationManager: LocationManager? = null
    /**
     * Set by startLocation and cleared by stopLocation, so start is skipped while a subscription
     * is active.
     */
    private var subscribedToLocation = false

    /**
     * Runs in the constructor, so the listener may receive a cached position before start is ever
     * called.
     */
    init {
        locationManager = createLocationManager()
        checkLastKnownLocation()
    }

    private val hasLocationManager: Boolean
        get() = locationManager != null

    /**
     * Only checks the grant and never requests it, so without permission start, stop and the
     * last-known lookup do nothing.
     */
    private val hasLocationPermission: Boolean
        get() = ContextCompat.checkSelfPermission(
            context,
            PERMISSION_LOCATION
        ) == PERMISSION_GRANTED

    override fun onLocationUpdated(location: Location) {
        // Only latitude and longitude are kept from the MapKit Location.
        val coordinates = Coordinates(location.position.latitude, location.position.longitude)
        listener?.onLocationChanged(coordinates)
    }

    override fun onLocationStatusUpdated(locationStatus: LocationStatus) {
        listener?.onLocationStatusChanged(locationStatus)
    }

    fun start() {
        if ((hasLocationPermission) && (hasLocationManager) && (!subscribedToLocation)) {
            startLocation()
        }
    }

    fun stop() {
        if ((hasLocationPermission) && (hasLocationManager)) {
            stopLocation()
        }
    }

    private fun createLocationManager(): LocationManager {
        return MapKitFactory.getInstance().createLocationManager()
    }

    private fun startLocation() {
        subscribedToLocation = true
        // This object is passed as the callback, asking for foreground-only updates at least 10000
        // ms (10 seconds) apart, with filtering on.
        locationManager?.subscribeForLocationUpdates(
            DESIRED_ACCURACY_IN_METERS,
            MIN_TIME_BETWEEN_LOCATION_UPDATE_IN_MILLIS,
            MIN_DISTANCE_BETWEEN_LOCATION_UPDATE_IN_METERS,
            ALLOW_GET_LOCATION_IN_BACKGROUND,
            FILTERING_MODE,
            this
        )
    }

    private fun stopLocation() {
        subscribedToLocation = false
        locationManager?.unsubscribe(this)
    }

    private fun checkLastKnownLocation() {
        if (!hasLocationPermission) return
        // When MapKit has no cached fix this is null, and the listener is not called.
        val lastKnownLocation = LocationManagerUtils.getLastKnownLocation()
        val coordinates = lastKnownLocation?.position?.toCoordinates()
        if (coordinates != null) listener?.onLocationChanged(coordinates)
    }

    private companion object {
        private const val PERMISSION_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION
        private const val PERMISSION_GRANTED = PackageManager.PERMISSION_GRANTED
        private val FILTERING_MODE = FilteringMode.ON
        private const val DESIRED_ACCURACY_IN_METERS = 0.0
        private const val MIN_DISTANCE_BETWEEN_LOCATION_UPDATE_IN_METERS = 0.0
        private const val MIN_TIME_BETWEEN_LOCATION_UPDATE_IN_MILLIS = 10000L
        private const val ALLOW_GET_LOCATION_IN_BACKGROUND = false
    }
}
