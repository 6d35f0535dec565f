/*
 * Reports whether location can be tracked to a Boolean callback, once when the receiver is
 * registered and again on each matching broadcast. The receiver is built when the object is
 * created, and the caller registers and unregisters it. A null context turns every call into a
 * no-op.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.location

import android.content.Context
import android.content.IntentFilter
import android.location.LocationManager

import androidx.core.content.ContextCompat

import su.galrivex.cargoes.hansolofranchise.location.LocationUtils
import su.galrivex.cargoes.hansolofranchise.location.broadcast_receiver.LocationAvailabilityBroadcastReceiver
import su.galrivex.cargoes.hansolofranchise.location.broadcast_receiver.LocationAvailabilityListener

class UserLocationProvidersChecker(
    private val context: Context?,
    private val onLocationAvailability: (Boolean) -> Unit
) {
    private val locationBroadcastReceiver = createLocationBroadcastReceiver()

    fun registerReceiver() {
        val context = context ?: return
        val intentFilter = IntentFilter().apply {
            addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
            // Custom action string listened for alongside the platform provider-change action, and
            // handled by the same receiver.
            addAction("CHECK_PERMISSION_CHANGED_ACTION")
        }
        ContextCompat.registerReceiver(
            context,
            locationBroadcastReceiver,
            intentFilter,
            ContextCompat.RECEIVER_EXPORTED
        )
        // Reports the current state right away, because no broadcast arrives until something
        // changes.
        checkLocationAvailability()
    }

    fun unregisterReceiver() {
        // Must follow registerReceiver, because Android throws IllegalArgumentException when a
        // receiver that is not registered is unregistered.
        context?.unregisterReceiver(locationBroadcastReceiver)
    }

    private fun checkLocationAvailability() {
        val context = context ?: return
        val isAvailable = LocationUtils.isLocationCanTracked(context)
        onLocationAvailability(isAvailable)
    }

    private fun createLocationBroadcastReceiver(): LocationAvailabilityBroadcastReceiver {
        return LocationAvailabilityBroadcastReceiver(object : LocationAvailabilityListener {
            override fun onLocationAvailabilityChanged(isLocationEnabled: Boolean) {
                onLocationAvailability(isLocationEnabled)
            }
        })
    }
}
