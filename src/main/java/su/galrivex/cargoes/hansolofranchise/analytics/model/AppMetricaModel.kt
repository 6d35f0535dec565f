package su.galrivex.cargoes.hansolofranchise.analytics.model

/**
 * The session id is suspend, so it can only be read from a coroutine.
 */
interface AppMetricaModel {
    val deviceId: String
    val userRole: String
    suspend fun getUserSessionId(): String
}
