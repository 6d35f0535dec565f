/*
 * Reads the advertising fuel URL from Firebase Remote Config under a fixed key. When no value is
 * set, Remote Config returns an empty string.
 */
package su.galrivex.cargoes.hansolofranchise.model.advertising

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class AdvertisingNotificationsRepository(
    private val remoteConfig: FirebaseRemoteConfig
) : IAdvertisingNotificationsRepository {

    override suspend fun getAdvertisingFuelUrl(): String? =
        remoteConfig.getString(ADVERTISING_FUEL_URL_KEY)

    private companion object {

        const val ADVERTISING_FUEL_URL_KEY = "AdvertisingFuelUrl"
    }
}
