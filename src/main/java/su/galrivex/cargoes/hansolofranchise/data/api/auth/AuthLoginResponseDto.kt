/*
 * Login response holding an optional user id and the access and refresh tokens, each with its own
 * expiry.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.auth

import org.joda.time.DateTime

data class AuthLoginResponseDto(
    val userId: String?,
    val accessToken: AuthLoginResponseTokenDto,
    val refreshToken: AuthLoginResponseTokenDto
) {
    companion object {
        /**
         * The expiry times are computed once, when the companion is first set up, so they stay
         * fixed at one week after that moment.
         */
        val mock =AuthLoginResponseDto(
            userId = "asdsasd",
            accessToken = AuthLoginResponseTokenDto(
                token = "asdsadsda",
                validTo = DateTime().plusWeeks(1)
            ),
            refreshToken = AuthLoginResponseTokenDto(
                token = "asdsadsda",
                validTo = DateTime().plusWeeks(1)
            ),
        )
    }
}
