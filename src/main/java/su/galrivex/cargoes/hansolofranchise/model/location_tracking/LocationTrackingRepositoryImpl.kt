/*
 * Backs the repository with three sources: Firebase Remote Config for tracking settings and the
 * notification mode, LocationTrackingPreferences for the tracking-prompt flag, and the Retrofit
 * API gateway for uploading positions. Remote values are read on every call, so each result
 * reflects the config active at that moment. Unrecognized codes fall back to fixed defaults
 * instead of failing.
 */
package su.galrivex.cargoes.hansolofranchise.model.location_tracking

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import su.galrivex.cargoes.hansolofranchise.core.network.executors.APIRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.LocationsRequestBody
import su.galrivex.cargoes.hansolofranchise.di.IRetrofitFactory
import su.galrivex.cargoes.hansolofranchise.location.provider.entities.Location
import su.galrivex.cargoes.hansolofranchise.location.provider.entities.LocationDisableNotificationShowingType
import su.galrivex.cargoes.hansolofranchise.location.provider.entities.LocationRequestPriority
import su.galrivex.cargoes.hansolofranchise.location.provider.entities.LocationRequestSettings
import su.galrivex.cargoes.hansolofranchise.utils.shared_preferences.LocationTrackingPreferences

class LocationTrackingRepositoryImpl(
    private val retrofitFactory: IRetrofitFactory,
    private val remoteConfig: FirebaseRemoteConfig
) : LocationTrackingRepository {

    /**
     * Remote Config keys. The polling interval is stored in seconds and is multiplied by
     * MILLISECONDS_IN_SECOND.
     */
    private companion object {
        const val MILLISECONDS_IN_SECOND = 1000
        const val LOCATION_REQUEST_PRIORITY_KEY = "GeoAccuracyMode"
        const val LOCATION_REQUEST_INTERVAL_KEY = "GeoPollingTimeInSeconds"
        const val REQUESTS_COUNT_FOR_SEND_LOCATION = "GeoTransportationMaxCount"
        const val LOCATION_DISABLE_NOTIFICATION_SHOWING_TYPE_KEY = "GeoShowPopupInfo"
    }

    override suspend fun getLocationRequestSettings(): LocationRequestSettings {
        return LocationRequestSettings(
            getLocationRequestPriority(),
            getLocationRequestIntervalInMilliseconds()
        )
    }

    override suspend fun getRequestsCountForSendLocation(): Int {
        // Remote Config returns a Long, and toInt keeps only its low 32 bits, so a value beyond
        // Int range would wrap.
        return remoteConfig.getLong(REQUESTS_COUNT_FOR_SEND_LOCATION).toInt()
    }

    override suspend fun sendLocation(
        requestIds: List<String>,
        location: Location
    ): ExecutionResult<Unit> {
        // Each call sends exactly one location, tagged with every given request id, or with none
        // for a plain position update.
        val requestBody = LocationsRequestBody(requestIds, listOf(location))
        // A new executor is built for each call, and the API call itself runs inside the lambda
        // passed to sendData.
        return APIRequestExecutor().sendData {
            retrofitFactory.apiGateway.sendLocations(requestBody)
        }
    }

    override suspend fun needShowLocationTrackingRequest(): Boolean {
        return LocationTrackingPreferences.needShowLocationTrackingRequest()
    }

    override suspend fun saveNeedShowLocationTrackingRequest(value: Boolean) {
        LocationTrackingPreferences.saveNeedShowLocationTrackingRequest(value)
    }

    override suspend fun needShowLocationDisableNotification(): Boolean {
        // True for DEFAULT, which through the fallback below also covers a missing or unrecognized
        // code.
        return getLocationDisableNotificationShowingType() == LocationDisableNotificationShowingType.DEFAULT
    }

    private fun getLocationRequestIntervalInMilliseconds(): Long {
        // Example: a configured 30 seconds gives 30 * 1000 = 30000 ms. An unset key yields Remote
        // Config's default of 0.
        return remoteConfig.getLong(LOCATION_REQUEST_INTERVAL_KEY) * MILLISECONDS_IN_SECOND
    }

    private fun getLocationRequestPriority(): LocationRequestPriority {
        val value = remoteConfig.getString(LOCATION_REQUEST_PRIORITY_KEY)
        // Any code the lookup does not recognize returns null and maps to MEDIUM.
        return LocationRequestPriority.getLocationRequestPriorityByCode(value) ?: LocationRequestPriority.MEDIUM
    }

    private fun getLocationDisableNotificationShowingType(): LocationDisableNotificationShowingType {
        val value = remoteConfig.getString(LOCATION_DISABLE_NOTIFICATION_SHOWING_TYPE_KEY)
        return LocationDisableNotificationShowingType.getTypeByCode(value)
            ?: LocationDisableNotificationShowingType.DEFAULT
    }
}
