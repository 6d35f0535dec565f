/*
 * Asks the Google Play services settings client whether the device's location settings satisfy a
 * location request built from the model's stored priority and interval, and suspends until an
 * answer is known. Success gives true. A resolvable failure launches the system resolution dialog
 * through an activity-result launcher registered at construction, and that dialog's result code
 * resumes the stored continuation. Any other failure gives false.
 */
package su.galrivex.cargoes.hansolofranchise.location.provider.implementation

import android.app.Activity

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.Task

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.location_tracking.LocationTrackingModel

class GoogleLocationAvailabilityChecker {

    /**
     * Supplies the priority and interval that createLocationRequest turns into the request being
     * checked.
     */
    private val locationTrackingModel = provideModel<LocationTrackingModel>()
    /**
     * Links the suspended checkLocationAvailability call to the launcher callback, which resumes
     * it after the resolution dialog and then clears it.
     */
    private var continuation: Continuation<Boolean>? = null
    private val activity: AppCompatActivity

    /**
     * Registered in the constructors because registerForActivityResult must be called before the
     * host reaches STARTED, so this checker has to be created early in the host's lifecycle.
     */
    private val activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>

    constructor(activity: AppCompatActivity) {
        this.activity = activity
        activityResultLauncher = createActivityResultLauncher(activity)
    }

    constructor(fragment: Fragment) {
        // The host activity must be an AppCompatActivity, or this cast throws; results are still
        // registered on the fragment itself.
        this.activity = fragment.requireActivity() as AppCompatActivity
        activityResultLauncher = createActivityResultLauncher(fragment)
    }

    suspend fun checkLocationAvailability(): Boolean {
        // The check starts before suspending; Task listeners added to an already completed task
        // still run, so the result is not missed.
        val task = checkLocationSettings()
        return suspendCoroutine {
            continuation = it
            task.addOnSuccessListener { _ ->
                it.resume(true)
            }
            task.addOnFailureListener { exception ->
                if (exception is ResolvableApiException) {
                    // The result of the settings dialog resumes the stored continuation
                    showLocationUnavailableDialog(exception)
                } else {
                    // A failure that offers no resolution cannot be fixed from a dialog, so the
                    // check reports false at once.
                    it.resume(false)
                }
            }
        }
    }

    private fun showLocationUnavailableDialog(exception: ResolvableApiException) {
        val resolutionForResult = IntentSenderRequest
            .Builder(exception.resolution).build()
        // The user's choice does not return here but through the launcher callback, which resumes
        // the continuation.
        activityResultLauncher.launch(resolutionForResult)
    }

    private suspend fun checkLocationSettings(): Task<LocationSettingsResponse> {
        val locationRequest = createLocationRequest()
        val locationSettingsRequest = createLocationSettingsRequest(locationRequest)
        val client = LocationServices.getSettingsClient(activity)
        return client.checkLocationSettings(locationSettingsRequest)
    }

    private suspend fun createLocationRequest(): LocationRequest {
        val locationRequestSettings = locationTrackingModel.getLocationRequestSettings()
        val priority = GoogleLocationConverter.convertToPriorityValue(locationRequestSettings.priority)
        val intervalInMilliseconds = locationRequestSettings.intervalInMilliseconds
        // The interval is passed in milliseconds and the priority is translated by the converter;
        // for example, MEDIUM becomes the balanced-power constant.
        return LocationRequest.Builder(intervalInMilliseconds).setPriority(priority).build()
    }

    private fun createLocationSettingsRequest(locationRequest: LocationRequest): LocationSettingsRequest {
        return LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build()
    }

    private fun createActivityResultLauncher(activity: ComponentActivity): ActivityResultLauncher<IntentSenderRequest> {
        // The result code RESULT_OK, meaning the user accepted the settings change, resumes with
        // true; any other code, such as a cancelled dialog, resumes with false.
        return activity.registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            continuation?.resume(result.resultCode == Activity.RESULT_OK)
            // Cleared so that a later result with no pending check hits the null-safe call and is
            // ignored.
            continuation = null
        }
    }

    /**
     * Same callback as the activity version, but tied to the fragment's lifecycle.
     */
    private fun createActivityResultLauncher(fragment: Fragment): ActivityResultLauncher<IntentSenderRequest> {
        return fragment.registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            continuation?.resume(result.resultCode == Activity.RESULT_OK)
            continuation = null
        }
    }

}
