/*
 * Logs the user out once when the auth token version differs from the one stored at the last
 * launch. check reads the stored version, stores the current one, and then calls onLogout only if
 * the user is authenticated and the two versions differ.
 */
package su.galrivex.cargoes.hansolofranchise.utils.authorizationtokenmigration

import su.galrivex.cargoes.hansolofranchise.utils.authorizationtokenmigration.sharedpreferences.AuthTokenVersionSharedPreference
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.KeyValueStore

class AuthorizationTokenMigration {

    suspend fun check(
        authTokenVersion: Int,
        startAuthTokenVersion: Int = 1,
        onLogout: suspend () -> Unit
    ) {
        // The version is read before it is overwritten; in the reverse order the stored value
        // would always equal authTokenVersion.
        val lastLaunchAuthTokenVersion: Int = getLastLaunchAuthTokenVersion(startAuthTokenVersion)
        // The version is saved even when nobody is authenticated, so a later login does not
        // trigger a logout for this same version.
        updateLastLaunchAuthTokenVersion(authTokenVersion)
        // Example: stored 1, current 2 and authenticated, so onLogout runs; on the next launch the
        // stored value is 2, which equals 2, so there is no logout.
        if (KeyValueStore.isAuthenticated() && lastLaunchAuthTokenVersion != authTokenVersion) {
            onLogout()
        }
    }

    private fun getLastLaunchAuthTokenVersion(startAuthTokenVersion: Int): Int {
        val lastLaunchAuthTokenVersion = AuthTokenVersionSharedPreference.version
        // -1 is the storage's value for an absent key, so a first launch counts as
        // startAuthTokenVersion; with the default of 1 and a current version of 1, no logout
        // happens.
        return if (lastLaunchAuthTokenVersion != DEFAULT_VALUE) {
            lastLaunchAuthTokenVersion
        } else {
            startAuthTokenVersion
        }
    }

    private fun updateLastLaunchAuthTokenVersion(authTokenVersion: Int) {
        AuthTokenVersionSharedPreference.version = authTokenVersion
    }

    private companion object {
        @Deprecated("")
        const val DEFAULT_VALUE = -1
    }
}
