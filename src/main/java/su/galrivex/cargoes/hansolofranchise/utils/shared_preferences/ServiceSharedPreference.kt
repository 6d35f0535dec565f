/*
 * Saves and reads a single string of last multiservice request send times, kept in the
 * FUEL_OFFER_PREFERENCES store.
 */
package su.galrivex.cargoes.hansolofranchise.utils.shared_preferences

import su.galrivex.cargoes.hansolofranchise.utils.authorizationtokenmigration.sharedpreferences.SharedPreferencesStorage

object ServiceSharedPreference {
    private const val FUEL_OFFER_PREFERENCES = "FUEL_OFFER_PREFERENCES"

    private const val LAST_MULTISERVICE_REQUEST_SENT_TIMES_KEY = "LAST_MULTISERVICE_REQUEST_SENT_TIMES_KEY"

    private val storage = SharedPreferencesStorage(FUEL_OFFER_PREFERENCES)

    /**
     * The string is stored as given, so callers own its format, and the getter's nullable result
     * covers a value that was never saved.
     */
    fun saveLastMultiserviceRequestSentTimes(requestSentTimes: String) {
        storage.setValue(LAST_MULTISERVICE_REQUEST_SENT_TIMES_KEY, requestSentTimes)
    }

    fun getLastMultiserviceRequestSentTimes(): String? {
        return storage.getStringValue(LAST_MULTISERVICE_REQUEST_SENT_TIMES_KEY)
    }
}
