/*
 * Supplies the device id, the user role and the session id, any of which may be null. The session
 * id comes from a suspend call.
 */
package su.galrivex.cargoes.hansolofranchise.analytics.model

interface AppMetricaModel {
    fun getDeviceId(): String?
    fun getUserRole(): String?
    suspend fun getUserSessionId(): String?
}
