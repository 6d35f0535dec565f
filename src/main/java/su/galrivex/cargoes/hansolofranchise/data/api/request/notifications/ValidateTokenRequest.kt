/*
 * Carries app, token and device identifiers sent for token validation.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request.notifications

data class ValidateTokenRequest(
    val appId: String,
    val applicationToken: String,
    val deviceId: String,
    val deviceName: String,
)
