/*
 * Abstracts where location settings and flags come from and how positions are sent, so the model
 * calls a single interface. sendLocation takes a list of request ids, which may be empty.
 */
package su.galrivex.cargoes.hansolofranchise.model.location_tracking

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.location.provider.entities.Location
import su.galrivex.cargoes.hansolofranchise.location.provider.entities.LocationRequestSettings

interface LocationTrackingRepository {
    suspend fun getLocationRequestSettings(): LocationRequestSettings

    suspend fun getRequestsCountForSendLocation(): Int

    suspend fun needShowLocationDisableNotification(): Boolean

    suspend fun needShowLocationTrackingRequest(): Boolean

    suspend fun saveNeedShowLocationTrackingRequest(value: Boolean)

    suspend fun sendLocation(requestIds: List<String>, location: Location): ExecutionResult<Unit>
}
