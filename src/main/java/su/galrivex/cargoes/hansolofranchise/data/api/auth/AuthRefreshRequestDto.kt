/*
 * Holds a refresh token plus the device name and id for a token-refresh request.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.auth

data class AuthRefreshRequestDto(
    val refreshToken: String,
    val deviceName: String,
    val deviceId: String
)
