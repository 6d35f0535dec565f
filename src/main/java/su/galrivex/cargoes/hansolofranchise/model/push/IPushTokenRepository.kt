/*
 * Declares the two suspending server calls for a push token: registering it and validating it.
 */
package su.galrivex.cargoes.hansolofranchise.model.push

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult

interface IPushTokenRepository {

    suspend fun registerPushToken(token: String): ExecutionResult<Unit>

    suspend fun validatePushToken(token: String): ExecutionResult<Unit>
}
