/*
 * Declares the location-tracking operations the app calls: reading tracking settings, deciding
 * whether tracking and its prompts apply, posting positions, and recording that the tracking
 * prompt was shown. Reset comes from ResettableModel.
 */
package su.galrivex.cargoes.hansolofranchise.model.location_tracking

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.location.provider.entities.Location
import su.galrivex.cargoes.hansolofranchise.location.provider.entities.LocationRequestSettings
import su.galrivex.cargoes.hansolofranchise.model.ResettableModel

interface LocationTrackingModel : ResettableModel {
    suspend fun getLocationRequestSettings(): LocationRequestSettings

    suspend fun needLocationTracking(): Boolean

    suspend fun needShowLocationDisableNotification(): Boolean

    suspend fun needShowLocationTrackingRequest(): Boolean

    suspend fun sendLocation(location: Location): ExecutionResult<Unit>

    /**
     * Same upload as sendLocation, but the position is tied to one request id.
     */
    suspend fun sendLocationForRequest(requestId: String, location: Location): ExecutionResult<Unit>

    suspend fun setLocationTrackingRequestShowed()
}
