/*
 * Persists whether the location tracking request should still be shown, in its own preferences
 * store.
 */
package su.galrivex.cargoes.hansolofranchise.utils.shared_preferences

import su.galrivex.cargoes.hansolofranchise.utils.authorizationtokenmigration.sharedpreferences.SharedPreferencesStorage

object LocationTrackingPreferences {

    private const val LOCATION_TRACKING_PREFERENCES = "LOCATION_TRACKING_PREFERENCES"
    private const val NEED_SHOW_LOCATION_TRACKING_REQUEST = "NEED_SHOW_LOCATION_TRACKING_REQUEST"

    private val storage = SharedPreferencesStorage(LOCATION_TRACKING_PREFERENCES)

    fun saveNeedShowLocationTrackingRequest(value: Boolean) {
        storage.setValue(NEED_SHOW_LOCATION_TRACKING_REQUEST, value)
    }

    fun needShowLocationTrackingRequest(): Boolean {
        // Defaults to true, so the request is shown until false has been saved, and saving true
        // brings it back.
        return storage.getBooleanValue(NEED_SHOW_LOCATION_TRACKING_REQUEST, true)
    }
}
