/*
 * Shows the location-tracking prompt only while location permission is missing, and only when
 * setup is told tracking is needed. If it is not needed, setup hides the root and returns before
 * any listener or subscription is attached. Otherwise the track button asks for permission, and a
 * permanent denial opens the app settings. A coroutine tied to the fragment's view lifecycle
 * checks the permission again on every resume and shows or hides the root to match. setup must run
 * while the fragment's view exists, because it reads viewLifecycleOwner.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.extensions.ExternalActions
import su.galrivex.cargoes.hansolofranchise.databinding.LocationTrackingViewBinding
import su.galrivex.cargoes.hansolofranchise.location.permission_checker.LocationPermissionChecker
import su.galrivex.cargoes.hansolofranchise.location.permission_checker.PermissionRequestResult

class LocationTrackingView(
    private val fragment: Fragment,
    private val binding: LocationTrackingViewBinding
) {

    private val locationPermissionChecker = LocationPermissionChecker(fragment)

    fun setup(needLocationTracking: Boolean) {
        with(binding) {
            // The early return leaves the view hidden with no click handler and no permission
            // watch, so it stays hidden for the life of this instance.
            if (needLocationTracking.not()) {
                root.visibility = View.GONE
                return
            }
        }

        setupListeners()
        subscribeToPermission()
    }

    private fun setupListeners() {
        with(binding) {
            trackButton.setOnClickListener { requestPermission() }
        }
    }

    private fun requestPermission() {
        locationPermissionChecker.requestPermission { permissionRequestResult ->
            when (permissionRequestResult) {
                // Only a permanent denial sends the user to settings; other results change nothing
                // here, and the next resume check sets the visibility.
                PermissionRequestResult.DENIED_PERMANENT -> {
                    ExternalActions.openApplicationSettings(fragment.requireContext())
                }
                else -> {}
            }
        }
    }

    private fun subscribeToPermission() {
        with(fragment) {
            viewLifecycleOwner.lifecycleScope.launch {
                // The block starts each time the view reaches RESUMED and is cancelled when it
                // drops below that, so the check runs again after the user returns from settings
                // or a permission dialog.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    val permission = locationPermissionChecker.isPermissionGranted()
                    with(binding) {
                        root.visibility = if (permission.not()) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }
}
