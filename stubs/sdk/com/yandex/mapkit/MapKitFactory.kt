// Stand-in for the map SDK's entry point (com.yandex.mapkit.MapKitFactory, MapKit), which no
// registry serves. It only checks the set-up order; there are no tiles to load or stop.
package com.yandex.mapkit

import android.content.Context
import com.yandex.mapkit.location.LocationManager

object MapKitFactory {
    private var apiKey: String? = null
    private var instance: MapKit? = null

    @JvmStatic
    fun setApiKey(apiKey: String) {
        this.apiKey = apiKey
    }

    @JvmStatic
    fun initialize(context: Context) {
        checkNotNull(apiKey) { "setApiKey must be called before initialize" }
        if (instance == null) instance = MapKit()
    }

    @JvmStatic
    fun getInstance(): MapKit = checkNotNull(instance) { "initialize must be called before getInstance" }
}

class MapKit internal constructor() {
    fun onStart() {}

    fun onStop() {}

    fun createLocationManager(): LocationManager = LocationManager()
}
