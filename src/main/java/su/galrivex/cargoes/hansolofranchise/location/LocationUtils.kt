/*
 * Decides whether location can be tracked: the system location setting must be on and at least one
 * of fine or coarse permission must be granted. The overloads without a context use the
 * application context, and isLocationEnabled uses it even when the caller passed a context.
 */
package su.galrivex.cargoes.hansolofranchise.location

import android.Manifest
import android.content.Context
import android.location.LocationManager

import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

import su.galrivex.cargoes.hansolofranchise.utils.PermissionUtils
import su.galrivex.cargoes.hansolofranchise.utils.provideApplicationContext

object LocationUtils {

    fun isLocationCanTracked(context: Context): Boolean =
        isLocationEnabled() && isLocationPermissionGranted(context)

    fun isLocationCanTracked(): Boolean =
        isLocationEnabled() && isLocationPermissionGranted()

    fun isLocationEnabled(): Boolean {
        // If no LocationManager service is available, location is reported as disabled instead of
        // failing.
        val locationManager =
            ContextCompat.getSystemService(provideApplicationContext(), LocationManager::class.java)
                ?: return false
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }

    fun isLocationPermissionGranted(): Boolean {
        val context = provideApplicationContext()
        return isLocationPermissionGranted(context)
    }

    fun isLocationPermissionGranted(context: Context): Boolean {
        val isFineLocationPermissionGranted =
            PermissionUtils.checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        val isCoarseLocationPermissionGranted =
            PermissionUtils.checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Coarse alone is enough, so a grant of approximate location only still counts as granted.
        return isFineLocationPermissionGranted || isCoarseLocationPermissionGranted
    }
}
