/*
 * Immutable snapshot of the verification screen. Code expiry and the remaining attempts are
 * derived from the wrapped request verification rather than stored.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportation.verification

import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestVerification
import su.galrivex.cargoes.hansolofranchise.ui.request_verification.CargoRequestVerificationFieldSet

data class TransportationRequestVerificationState(
    val fields: CargoRequestVerificationFieldSet = CargoRequestVerificationFieldSet(),
    val isResendingCode: Boolean = false,
    val isVerifyingCode: Boolean = false,
    val requestVerification: RequestVerification,
    val timeWhenResendCodeIsAvailable: Long,
) {
    fun isCodeExpired(): Boolean = requestVerification.codeLifetime == 0

    val areAttemptsLeft: Boolean
        get() = requestVerification.attemptsLeft!! > 0
}
