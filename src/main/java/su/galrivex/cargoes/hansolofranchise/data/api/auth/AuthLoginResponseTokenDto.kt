/*
 * A single token string with the moment it stops being valid.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.auth

import org.joda.time.DateTime

data class AuthLoginResponseTokenDto(
    val token: String,
    val validTo: DateTime
)
