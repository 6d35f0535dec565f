/*
 * Holds the phone number for an auth verify request.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.auth

data class AuthVerifyRequestDto(
    val phone: String,
)
