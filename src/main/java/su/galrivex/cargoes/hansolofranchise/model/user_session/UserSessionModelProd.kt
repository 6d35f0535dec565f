/*
 * Keeps a locally generated UUID session alive for an authorized user, with storage, the extend
 * request and the timeout handled by the session repository. Starting or re-authorizing after
 * expiry stores a new UUID and stamps the current time. Extending only restamps the time and calls
 * the server. Finishing clears both values and allows a later start.
 */
package su.galrivex.cargoes.hansolofranchise.model.user_session

import java.util.UUID

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.model.user.IUserRepository
import su.galrivex.cargoes.hansolofranchise.utils.user_session.UserSessionModel

class UserSessionModelProd(
    private val userSessionRepository: IUserSessionRepository,
    private val userRepository: IUserRepository
) : UserSessionModel {

    /**
     * Held only in memory, so a new instance will create a fresh session on start even if one is
     * already stored.
     */
    private var isStarted = false

    override suspend fun startUserSession() {
        if (isStarted) return
        val isAuthorized = isAuthenticated()
        if (isAuthorized) {
            updateUserSession()
            isStarted = true
        }
    }

    override suspend fun extendUserSession() {
        // The time is saved before the request and kept whatever the request returns, since that
        // result is discarded here.
        updateUserSessionLastExtensionTime()
        userSessionRepository.sendExtendUserSessionRequest()
    }

    override suspend fun getUserSession(): String? {
        val isTimedOut = isUserSessionTimedOut()
        // Authorization is only checked once the session has timed out
        if (isTimedOut && isAuthenticated()) {
            updateUserSession()
        }
        return userSessionRepository.getUserSessionFromLocalStore()
    }

    override suspend fun finishUserSession() {
        userSessionRepository.saveUserSession(null)
        userSessionRepository.saveUserSessionLastExtensionTime(null)
        isStarted = false
    }

    private suspend fun updateUserSession() {
        val session = UUID.randomUUID().toString()
        userSessionRepository.saveUserSession(session)
        updateUserSessionLastExtensionTime()
    }

    private suspend fun updateUserSessionLastExtensionTime() {
        userSessionRepository.saveUserSessionLastExtensionTime(DateTime.now())
    }

    private suspend fun isAuthenticated(): Boolean =
        userRepository.isUserAuthorized()

    private suspend fun isUserSessionTimedOut(): Boolean {
        val now = DateTime.now()
        val timeoutInSeconds = userSessionRepository.getUserSessionTimeoutInSeconds()
        // With no stored time the current time is used, so a missing stamp never counts as timed
        // out. Example: stamp 10:00:00 plus timeout 300 gives 10:05:00, and a read at 10:05:01 is
        // timed out.
        val lastExtensionTime = userSessionRepository.getUserSessionLastExtensionTimeFromLocalStore() ?: DateTime.now()
        val timeoutTime = lastExtensionTime.plusSeconds(timeoutInSeconds)
        return now > timeoutTime
    }
}
