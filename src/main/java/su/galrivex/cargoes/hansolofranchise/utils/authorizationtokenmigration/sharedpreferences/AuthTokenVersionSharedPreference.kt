/*
 * Exposes the stored auth token version as an Int property, kept in its own private preferences
 * file; reading it returns -1 when nothing has been saved yet.
 */
package su.galrivex.cargoes.hansolofranchise.utils.authorizationtokenmigration.sharedpreferences

private const val AUTH_TOKEN_VERSION_PREFERENCES = "AUTH_TOKEN_VERSION_PREFERENCES"
private const val AUTH_TOKEN_VERSION = "AUTH_TOKEN_VERSION"

object AuthTokenVersionSharedPreference {
    private val storage = SharedPreferencesStorage(AUTH_TOKEN_VERSION_PREFERENCES)

    var version: Int
        get() = storage.getIntValue(AUTH_TOKEN_VERSION)
        set(value) {
            storage.setValue(AUTH_TOKEN_VERSION, value)
        }
}
