/*
 * Wraps the AppMetrica SDK. Activation reads the API key from string resources and tags the
 * session with the stored user id, or with "non_authorised" when none is stored. Later calls
 * re-tag the profile after login or logout and forward named events with a JSON payload.
 */
package su.galrivex.cargoes.hansolofranchise.analytics.managers

import android.app.Application
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import io.appmetrica.analytics.profile.UserProfile
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.KeyValueStore
import su.galrivex.cargoes.hansolofranchise.utils.provideApplicationContext

object AppMetricaManager {

    // Falls back to "non_authorised" when no user id is stored
    val userId: String
        get() = KeyValueStore.getUserId().orEmpty().ifEmpty { "non_authorised" }

    /**
     * Must run before sendEvent or the profile calls, because the SDK needs activation before it
     * reports anything. The profile id is read once here, so a later login needs
     * updateUserProfile.
     */
    fun initialization() {
        AppMetrica.activate(provideApplicationContext(), AppMetricaConfig.newConfigBuilder(provideApplicationContext().getString(R.string.appmetrica_api_key))
            .withUserProfileID(userId)
            .build())
    }

    fun enableActivityAutoTracking(application: Application) {
        // runCatching swallows any exception from auto-tracking, so a failure here never reaches
        // the caller.
        runCatching { AppMetrica.enableActivityAutoTracking(application) }
    }

    /**
     * Re-reads userId from the store, so call it after the user id has been saved.
     */
    fun updateUserProfile() {
        AppMetrica.setUserProfileID(userId)
        // Reports an empty profile, with no attributes set, right after the id change.
        AppMetrica.reportUserProfile(UserProfile.newBuilder().build())
    }

    fun sendEvent(eventName: String, jsonString: String) {
        // Calls with an empty name or an empty payload are dropped without reporting.
        if(eventName.isNotEmpty() && jsonString.isNotEmpty()) {
            AppMetrica.reportEvent(eventName, jsonString)
        }
    }

    fun logout() {
        // Uses the same literal as the userId fallback, so logged-out activity matches activity
        // recorded before any login.
        AppMetrica.setUserProfileID("non_authorised")
    }
}
