/*
 * Holds a flag that the service sets in onBind and clears in onUnbind, and that
 * LocationTrackingServiceConnection reads.
 */
package su.galrivex.cargoes.hansolofranchise.location.service

import android.os.Binder

internal class LocationTrackingServiceBinder : Binder() {
    private var isServiceConnected = false

    fun isServiceConnected() = isServiceConnected
    fun onServiceBind() {
        isServiceConnected = true
    }

    fun onServiceUnbind() {
        isServiceConnected = false
    }
}
