/*
 * Fetches a one-off current location and passes it to the tracking model, either tied to a request
 * id or not. Both public methods launch a coroutine and return at once, and both go through
 * requestCurrentLocation, which reads the priority from the model's location request settings
 * before asking the provider.
 */
package su.galrivex.cargoes.hansolofranchise.location

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import su.galrivex.cargoes.hansolofranchise.location.provider.LocationProvider
import su.galrivex.cargoes.hansolofranchise.location.provider.entities.Location
import su.galrivex.cargoes.hansolofranchise.model.location_tracking.LocationTrackingModel
import su.galrivex.cargoes.hansolofranchise.utils.location_sender.LocationSender

class LocationSenderImpl(
    private val locationTrackingModel: LocationTrackingModel,
    private val locationProvider: LocationProvider,
) : LocationSender {
    /**
     * Each instance owns its scope, so launched requests run on the main dispatcher independently
     * of any caller's lifecycle.
     */
    private val coroutineScope = MainScope()

    override fun requestAndSendCurrentLocationForRequest(requestId: String) {
        coroutineScope.launch {
            // A null location ends the coroutine quietly, so nothing is sent for this request id.
            val currentLocation = requestCurrentLocation() ?: return@launch
            locationTrackingModel.sendLocationForRequest(requestId, currentLocation)
        }
    }

    override fun requestAndSendCurrentLocation() {
        coroutineScope.launch {
            val currentLocation = requestCurrentLocation() ?: return@launch
            locationTrackingModel.sendLocation(currentLocation)
        }
    }

    private suspend fun requestCurrentLocation(): Location? {
        val locationRequestPriority =
            locationTrackingModel.getLocationRequestSettings().priority
        return locationProvider.requestCurrentLocation(locationRequestPriority)
    }
}
