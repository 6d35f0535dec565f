/*
 * Declares push-token operations on a resettable model: reading the token, saving it with server
 * sync, creating it when needed, validating it and forcing a refresh.
 */
package su.galrivex.cargoes.hansolofranchise.model.push

import su.galrivex.cargoes.hansolofranchise.model.ResettableModel

interface PushTokenModel : ResettableModel {

    suspend fun getPushToken(): String?

    suspend fun saveAndSynchronizePushToken(token: String?)

    suspend fun createIfNeedAndSynchronizePushToken()

    suspend fun validateToken(): Pair<String?,String?>

    fun forceRefreshToken()
}
