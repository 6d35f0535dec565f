// Stand-in for the map SDK's location service (com.yandex.mapkit.location.*). There is no location
// source: nothing is delivered until a test calls LocationManager.deliver, and the last known
// location is the last one delivered (null before that).
package com.yandex.mapkit.location

import com.yandex.mapkit.geometry.Point

class Location(val position: Point)

enum class LocationStatus { NOT_AVAILABLE, AVAILABLE }

enum class FilteringMode { ON }

interface LocationListener {
    fun onLocationUpdated(location: Location)
    fun onLocationStatusUpdated(locationStatus: LocationStatus)
}

class LocationManager internal constructor() {
    fun subscribeForLocationUpdates(
        desiredAccuracy: Double,
        minTime: Long,
        minDistance: Double,
        allowUseInBackground: Boolean,
        filteringMode: FilteringMode,
        locationListener: LocationListener,
    ) {
        if (locationListener !in listeners) listeners += locationListener
    }

    fun unsubscribe(locationListener: LocationListener) {
        listeners -= locationListener
    }

    companion object {
        // One device, one position: every manager's subscribers hear the same deliveries.
        private val listeners = mutableListOf<LocationListener>()

        fun deliver(location: Location) {
            LocationManagerUtils.lastLocation = location
            listeners.toList().forEach { it.onLocationUpdated(location) }
        }

        fun deliver(status: LocationStatus) {
            listeners.toList().forEach { it.onLocationStatusUpdated(status) }
        }
    }
}

object LocationManagerUtils {
    internal var lastLocation: Location? = null

    @JvmStatic
    fun getLastKnownLocation(): Location? = lastLocation
}
