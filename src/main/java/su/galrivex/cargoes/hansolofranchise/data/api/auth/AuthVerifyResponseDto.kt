/*
 * Holds when a code may next be resent; mock sets that date a week after the companion's first
 * use, with 59 seconds.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.auth

import org.joda.time.DateTime

data class AuthVerifyResponseDto(
    val nextResendDate: DateTime,
    val nextResendAfterSeconds: Long?,
) {
    companion object {
        @Suppress("MagicNumber")
        val mock = AuthVerifyResponseDto(
            nextResendDate = DateTime().plusWeeks(1),
            59L
        )
    }
}
