/*
 * Persists the user session string and the time it was last extended, writing both through
 * setValueImmediately.
 */
package su.galrivex.cargoes.hansolofranchise.utils.shared_preferences

import su.galrivex.cargoes.hansolofranchise.utils.authorizationtokenmigration.sharedpreferences.SharedPreferencesStorage

object UserSessionSharedPreferences {

    private const val USER_SESSION_PREFERENCES = "USER_SESSION_PREFERENCES"
    private const val USER_SESSION_KEY = "USER_SESSION_KEY"
    private const val USER_SESSION_LAST_EXTENSION_TIME_KEY = "USER_SESSION_LAST_EXTENSION_TIME_KEY"

    private val storage = SharedPreferencesStorage(USER_SESSION_PREFERENCES)

    fun saveUserSession(userSession: String) {
        storage.setValueImmediately(USER_SESSION_KEY, userSession)
    }

    /**
     * Takes a millisecond timestamp and stores it as a Long.
     */
    fun saveUserSessionLastExtensionTime(timeInMillis: Long) {
        storage.setValueImmediately(USER_SESSION_LAST_EXTENSION_TIME_KEY, timeInMillis)
    }

    fun getUserSession(): String? {
        // Passes null as the default, so a missing session yields null.
        return storage.getStringValue(USER_SESSION_KEY, null)
    }

    fun getUserSessionLastExtensionTime(): Long {
        return storage.getLongValue(USER_SESSION_LAST_EXTENSION_TIME_KEY)
    }

    /**
     * Removes only the session, and the extension time stays until
     * removeUserSessionLastExtensionTime is called as well.
     */
    fun removeUserSession() {
        storage.removeField(USER_SESSION_KEY)
    }

    fun removeUserSessionLastExtensionTime() {
        storage.removeField(USER_SESSION_LAST_EXTENSION_TIME_KEY)
    }
}
