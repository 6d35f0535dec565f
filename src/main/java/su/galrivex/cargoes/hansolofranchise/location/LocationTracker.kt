/*
 * Ties a bound location tracking service to an activity's lifecycle. startLocationTracking checks
 * location availability when permission is granted, then registers a lifecycle observer, and on
 * each resume that observer either binds the service or, if already connected, broadcasts a
 * permission-check action. Connection state comes from the shared
 * LocationTrackingServiceConnection object and is saved into the activity's Bundle, so tracking
 * restarts after recreation. stopLocationTracking unbinds, removes the observer and reports the
 * connection as disconnected.
 */
package su.galrivex.cargoes.hansolofranchise.location

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.location.permission_checker.LocationPermissionChecker
import su.galrivex.cargoes.hansolofranchise.location.provider.implementation.GoogleLocationAvailabilityChecker
import su.galrivex.cargoes.hansolofranchise.location.service.LocationTrackingService
import su.galrivex.cargoes.hansolofranchise.location.service.LocationTrackingServiceConnection
import su.galrivex.cargoes.hansolofranchise.model.location_tracking.LocationTrackingModel
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class LocationTracker(
    internal val activity: AppCompatActivity,
    savedInstanceState: Bundle?,
) {
    internal val locationPermissionChecker = LocationPermissionChecker(activity)
    private val locationAvailabilityChecker = GoogleLocationAvailabilityChecker(activity)
    private val lifecycleObserver = createLifecycleObserver()
    /**
     * The connection is an object rather than a new instance, so its connection state is shared by
     * every LocationTracker.
     */
    private val serviceConnection = LocationTrackingServiceConnection

    internal val locationTrackingModel =
        provideModel(provideDependency()).getModel(LocationTrackingModel::class.java)

    init {
        // Runs after the fields above are set, because startLocationTracking needs the checkers
        // and the observer.
        restoreTrackingState(savedInstanceState)
    }

    fun saveLocationTrackingState(outState: Bundle) {
        outState.putBoolean(NEED_RESTORE_TRACKING, isServiceConnected())
    }

    fun startLocationTracking() {
        // Already bound, so there is nothing to start.
        if (isServiceConnected()) return
        activity.lifecycleScope.launch {
            if (locationPermissionChecker.isPermissionGranted()) {
                locationAvailabilityChecker.checkLocationAvailability()
            }
            // Lifecycle replays events up to the current state for a new observer, so adding it
            // while the activity is resumed triggers onResume at once and with it the first bind.
            activity.lifecycle.addObserver(lifecycleObserver)
        }
    }

    fun stopLocationTracking() {
        unbindLocationTrackingService()
        activity.lifecycle.removeObserver(lifecycleObserver)
        // unbindService does not call onServiceDisconnected itself, so it is invoked directly here
        // with a null component name.
        serviceConnection.onServiceDisconnected(null)
    }

    private fun createLifecycleObserver(): DefaultLifecycleObserver =
        object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                activity.lifecycleScope.launch {
                    val locationPermissionGranted = locationPermissionChecker.isPermissionGranted()
                    val showLocationDisableNotification =
                        locationTrackingModel.needShowLocationDisableNotification()
                    if (!isServiceConnected()) {
                        // Without permission, binding happens only when the model wants the
                        // location-disabled notification, e.g. permission denied and flag false
                        // returns here, while permission denied and flag true still binds.
                        if (!locationPermissionGranted && showLocationDisableNotification.not()) {
                            return@launch
                        }
                        bindLocationTrackingService()
                        return@launch
                    }
                    // Service already running: let it re-check the permission state
                    activity.sendBroadcast(Intent("CHECK_PERMISSION_CHANGED_ACTION"))
                }
            }
        }

    private fun restoreTrackingState(savedInstanceState: Bundle?) {
        // A missing bundle or key counts as false, so a fresh start never resumes tracking on its
        // own.
        val needRestoreTracking =
            savedInstanceState?.getBoolean(NEED_RESTORE_TRACKING, false) ?: false
        if (!needRestoreTracking) return
        startLocationTracking()
    }

    internal fun isServiceConnected(): Boolean = serviceConnection.isServiceConnected()

    internal fun bindLocationTrackingService() {
        // BIND_AUTO_CREATE creates the service if it is not running, and the binding lasts until
        // unbindService.
        activity.bindService(
            Intent(activity, LocationTrackingService::class.java),
            serviceConnection,
            AppCompatActivity.BIND_AUTO_CREATE,
        )
    }

    private fun unbindLocationTrackingService() {
        // unbindService throws IllegalArgumentException when nothing is bound, e.g. stop called
        // before any bind, and here that is only logged.
        try {
            activity.unbindService(serviceConnection)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private companion object {
        const val NEED_RESTORE_TRACKING = "NEED_RESTORE_TRACKING"
    }
}
