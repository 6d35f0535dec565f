/*
 * Holds the renewed access and refresh tokens, both of the login token type, and a nullable user
 * id.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.auth

import org.joda.time.DateTime

data class AuthRefreshResponseDto (
    val accessToken: AuthLoginResponseTokenDto,
    val refreshToken: AuthLoginResponseTokenDto,
    val userId: String?,
) {
    companion object {
        /**
         * Built once when the companion loads, so both expiries fall one week after that moment.
         */
        val mock = AuthRefreshResponseDto(
            AuthLoginResponseTokenDto(
                "asdsadsda",
                DateTime().plusWeeks(1)
            ),
            AuthLoginResponseTokenDto(
                "asdsadsda",
                DateTime().plusWeeks(1)
            ),
            ""
        )
    }
}
