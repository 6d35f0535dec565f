/*
 * Body of the login request: phone, the code the user entered, and device details; authMode
 * defaults to AuthMode.Default and may also be null.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.auth

import su.galrivex.cargoes.hansolofranchise.auth.data.api.AuthMode

data class AuthLoginRequestDto(
    val phoneNumber: String,
    val verificationCode: String,
    val deviceId: String,
    val deviceName: String,
    val authMode: AuthMode? = AuthMode.Default
)
