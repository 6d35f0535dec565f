/*
 * Stores the push token together with a version stamp and the time it was saved. savePushToken
 * writes the three keys together and removePushToken removes them together.
 */
package su.galrivex.cargoes.hansolofranchise.utils.shared_preferences

import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.utils.authorizationtokenmigration.sharedpreferences.SharedPreferencesStorage

object PushTokenPreferences {

    private const val PUSH_TOKEN_PREFERENCES = "PUSH_TOKEN_PREFERENCES"
    private const val PUSH_TOKEN = "PUSH_TOKEN"
    private const val PUSH_TOKEN_UPDATE_VERSION = "PUSH_TOKEN_UPDATE_VERSION"
    private const val PUSH_TOKEN_UPDATED_TIME = "PUSH_TOKEN_UPDATED_TIME"

    private val storage = SharedPreferencesStorage(PUSH_TOKEN_PREFERENCES)

    fun savePushToken(token: String) {
        storage.setValue(PUSH_TOKEN, token)
        savePushTokenUpdateVersion()
        savePushTokenUpdatedTime()
    }

    fun removePushToken() {
        storage.removeField(PUSH_TOKEN)
        storage.removeField(PUSH_TOKEN_UPDATE_VERSION)
        storage.removeField(PUSH_TOKEN_UPDATED_TIME)
    }

    fun getPushToken(): String? {
        return storage.getStringValue(PUSH_TOKEN)
    }

    fun getPushTokenUpdateVersion(): Int {
        return storage.getIntValue(PUSH_TOKEN_UPDATE_VERSION)
    }

    fun getPushTokenUpdatedTime(): DateTime? {
        // orEmpty folds a missing value into the emptiness check, so both an absent and an empty
        // value give null.
        val dateString = storage.getStringValue(PUSH_TOKEN_UPDATED_TIME).orEmpty()
        if (dateString.isEmpty()) {
            return null
        }

        // A stored string that Joda cannot parse yields null instead of an exception.
        return runCatching {
            DateTime.parse(dateString)
        }.getOrNull()
    }

    private fun savePushTokenUpdateVersion() {
        storage.setValue(PUSH_TOKEN_UPDATE_VERSION, 20442)
    }

    private fun savePushTokenUpdatedTime() {
        // DateTime.toString writes ISO 8601, which is the format DateTime.parse reads back in
        // getPushTokenUpdatedTime.
        storage.setValue(PUSH_TOKEN_UPDATED_TIME, DateTime.now().toString())
    }
}
