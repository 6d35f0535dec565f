/*
 * Declares storage and network access for a session string, its last-extension time and the
 * timeout that decides when the session has expired.
 */
package su.galrivex.cargoes.hansolofranchise.model.user_session

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult

interface IUserSessionRepository {
    suspend fun sendExtendUserSessionRequest(): ExecutionResult<Unit>
    suspend fun saveUserSession(userSession: String?)
    suspend fun saveUserSessionLastExtensionTime(dateTime: DateTime?)
    suspend fun getUserSessionFromLocalStore(): String?
    suspend fun getUserSessionLastExtensionTimeFromLocalStore(): DateTime?
    suspend fun getUserSessionTimeoutInSeconds(): Int
}
