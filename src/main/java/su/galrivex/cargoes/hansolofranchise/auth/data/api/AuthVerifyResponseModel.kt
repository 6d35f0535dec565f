/*
 * Carries the next allowed code resend time, plus an optional delay in seconds.
 */
package su.galrivex.cargoes.hansolofranchise.auth.data.api

import org.joda.time.DateTime

data class AuthVerifyResponseModel(
    val nextResendDate: DateTime,
    val nextResendAfterSeconds: Long?
)
