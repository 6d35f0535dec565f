/*
 * Runs location tracking as a bound LifecycleService. Binding sets the binder's connected flag,
 * may promote the service to the foreground with a status notification, registers a receiver for
 * provider and permission changes, and streams locations from LocationProvider into
 * LocationTrackingModel. Unbinding clears the flag and unregisters the receiver, so each onUnbind
 * must follow an onBind. When the receiver fires, the notification is rebuilt under the same id
 * and replaces the earlier one.
 */
package su.galrivex.cargoes.hansolofranchise.location.service

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.location.LocationManager
import android.os.Build
import android.os.IBinder

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import kotlin.random.Random

import kotlinx.coroutines.launch

import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.location.LocationUtils
import su.galrivex.cargoes.hansolofranchise.location.broadcast_receiver.LocationAvailabilityBroadcastReceiver
import su.galrivex.cargoes.hansolofranchise.location.broadcast_receiver.LocationAvailabilityListener
import su.galrivex.cargoes.hansolofranchise.location.provider.LocationProvider
import su.galrivex.cargoes.hansolofranchise.location.provider.entities.LocationRequestSettings
import su.galrivex.cargoes.hansolofranchise.model.location_tracking.LocationTrackingModel
import su.galrivex.cargoes.hansolofranchise.utils.PermissionUtils
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

internal class LocationTrackingService : LifecycleService() {
    private val locationTrackingServiceBinder = LocationTrackingServiceBinder()
    /**
     * Created once at construction, so onUnbind unregisters the same instance that onBind
     * registered; unregistering an instance that was never registered would throw.
     */
    private val locationBroadcastReceiver = createLocationBroadcastReceiver()
    internal val locationTrackingModel = provideModel<LocationTrackingModel>()
    private val locationProvider by provideDependency<LocationProvider>()

    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        locationTrackingServiceBinder.onServiceBind()
        checkLocationStatus()
        registerReceiver()
        startLocationTracking()
        return locationTrackingServiceBinder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        locationTrackingServiceBinder.onServiceUnbind()
        unregisterReceiver()
        return super.onUnbind(intent)
    }

    private fun checkLocationStatus() {
        // Before Android 13 there is no runtime notification permission, so on API 32, for
        // example, only the location permission decides; from API 33 both permissions must be
        // granted.
        val isNotificationAllowed = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                PermissionUtils.checkPermission(this, POST_NOTIFICATIONS)
        val isLocationPermissionGranted = LocationUtils.isLocationPermissionGranted(this)
        val canShowNotifications = isNotificationAllowed && isLocationPermissionGranted

        // Without both permissions no notification is shown and the service stays in the
        // background, but onBind still starts tracking.
        if (canShowNotifications) {
            val isLocationEnabled = LocationUtils.isLocationEnabled()
            // Failures to start the foreground service are ignored
            runCatching { showNotification(isLocationEnabled) }
        }
    }

    private fun registerReceiver() {
        val intentFilter = IntentFilter().apply {
            addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
            addAction("CHECK_PERMISSION_CHANGED_ACTION")
        }

        ContextCompat.registerReceiver(
            this, locationBroadcastReceiver, intentFilter, ContextCompat.RECEIVER_EXPORTED,
        )
    }

    private fun unregisterReceiver() {
        unregisterReceiver(locationBroadcastReceiver)
    }

    private fun startLocationTracking() {
        lifecycleScope.launch {
            val settings = locationTrackingModel.getLocationRequestSettings()
            subscribeToLocationUpdates(settings)
        }
    }

    private fun subscribeToLocationUpdates(settings: LocationRequestSettings) {
        lifecycleScope.launch {
            // Collection is cancelled when the lifecycle drops below STARTED and resubscribes with
            // the same settings when it returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                locationProvider.subscribeToLocationUpdates(settings).collect { location ->
                    locationTrackingModel.sendLocation(location)
                }
            }
        }
    }

    private fun showNotification(isLocationEnabled: Boolean) {
        val notification = LocationTrackingNotificationCreator.create(isLocationEnabled)

        // Android 11 and above get the location foreground-service type passed explicitly; older
        // versions use the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            startForeground(
                NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION,
            )
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
    }

    private fun createLocationBroadcastReceiver() = LocationAvailabilityBroadcastReceiver(
        object : LocationAvailabilityListener {
            // The reported flag is ignored, because checkLocationStatus re-reads permissions and
            // location state itself.
            override fun onLocationAvailabilityChanged(isLocationEnabled: Boolean) {
                checkLocationStatus()
            }
        }
    )

    private companion object {
        // Chosen once per process, so every showNotification call reuses this id and replaces the
        // previous notification.
        val NOTIFICATION_ID = Random.nextInt()
    }
}
