/*
 * Supplies device locations from the fused location client, either once or as a polling stream. A
 * one-shot request builds a CurrentLocationRequest from the given priority, starts it with a token
 * that never reports cancellation, and suspends until the task succeeds or fails, turning failure
 * or a missing fix into null. The stream repeats that one-shot request inside a callbackFlow and
 * emits only non-null results.
 */
package su.galrivex.cargoes.hansolofranchise.location.provider.implementation

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location as AndroidLocation
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import su.galrivex.cargoes.hansolofranchise.location.provider.LocationProvider
import su.galrivex.cargoes.hansolofranchise.location.provider.entities.Location
import su.galrivex.cargoes.hansolofranchise.location.provider.entities.LocationRequestPriority
import su.galrivex.cargoes.hansolofranchise.location.provider.entities.LocationRequestSettings

class GoogleLocationProvider(context: Context) : LocationProvider {

    private val client = LocationServices.getFusedLocationProviderClient(context)

    override fun subscribeToLocationUpdates(settings: LocationRequestSettings): Flow<Location> =
        callbackFlow {
            var repeatingRequestJob: Job? = null
            // Polls the current location at the configured interval, one request at a time.
            while (isActive) {
                // Skips launching while the previous request is still pending, so a slow fix
                // delays the next request instead of overlapping it; with a 1000 ms interval and a
                // 2500 ms fix, the loop wakes twice without launching.
                if (repeatingRequestJob == null) {
                    repeatingRequestJob = launch {
                        val currentLocation = requestCurrentLocation(priority = settings.priority)
                        currentLocation?.let { send(it) }
                        // Clearing the reference lets a later loop tick start a new request.
                        repeatingRequestJob = null
                    }
                }
                // The loop has no exit of its own and ends only when the flow's scope is
                // cancelled, for example when collection stops.
                delay(settings.intervalInMilliseconds)
            }
        }

    @SuppressLint("MissingPermission")
    override suspend fun requestCurrentLocation(priority: LocationRequestPriority): Location? {
        val locationRequest = createRequestForCurrentLocation(priority = priority)
        val locationTask: Task<AndroidLocation?> =
            client.getCurrentLocation(locationRequest, object : CancellationToken() {
                override fun onCanceledRequested(
                    listener: OnTokenCanceledListener,
                ): CancellationToken = CancellationTokenSource().token

                // Since cancellation is never requested, the task runs until the client completes
                // it.
                override fun isCancellationRequested(): Boolean = false
            })

        return locationTask.executeLocationTask()
    }

    /**
     * Bridges the Task callbacks to a suspend result, and a null location and a failure both
     * resume with null, so callers see the same value for either.
     */
    private suspend fun Task<AndroidLocation?>.executeLocationTask(): Location? =
        suspendCoroutine { continuation ->
            this.addOnSuccessListener {
                continuation.resume(it?.let { GoogleLocationConverter.convertToLocation(it) })
            }
            this.addOnFailureListener { continuation.resume(null) }
        }

    /**
     * Only the priority is set, and every other request field keeps the builder's default.
     */
    private fun createRequestForCurrentLocation(priority: LocationRequestPriority): CurrentLocationRequest =
        CurrentLocationRequest.Builder()
            .setPriority(GoogleLocationConverter.convertToPriorityValue(priority = priority))
            .build()
}
