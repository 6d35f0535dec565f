/*
 * The logout request body: the refresh token and the device id.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.auth

data class AuthLogoutRequestDto(
    val refreshToken: String,
    val deviceId: String
)
