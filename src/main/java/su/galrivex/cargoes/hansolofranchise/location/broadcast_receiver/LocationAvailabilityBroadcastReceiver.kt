/*
 * Turns provider-change and custom permission-change broadcasts into one availability flag: on
 * either action it asks LocationUtils whether location can be tracked now and passes that result
 * to the listener.
 */
package su.galrivex.cargoes.hansolofranchise.location.broadcast_receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager

import su.galrivex.cargoes.hansolofranchise.location.LocationUtils

class LocationAvailabilityBroadcastReceiver(
    private val listener: LocationAvailabilityListener
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val isLocationStateChanged = intent.action == LocationManager.PROVIDERS_CHANGED_ACTION
        val isLocationPermissionStateChanged = intent.action == CHECK_PERMISSION_CHANGED_ACTION
        if (isLocationStateChanged || isLocationPermissionStateChanged) {
            val isLocationCanTracked = LocationUtils.isLocationCanTracked(context)
            listener.onLocationAvailabilityChanged(isLocationCanTracked)
        }
    }

    companion object {
        /**
         * Custom action string; only an Intent carrying exactly this action, or the system
         * providers-changed action, triggers a recheck.
         */
        const val CHECK_PERMISSION_CHANGED_ACTION = "CHECK_PERMISSION_CHANGED_ACTION"
    }
}
