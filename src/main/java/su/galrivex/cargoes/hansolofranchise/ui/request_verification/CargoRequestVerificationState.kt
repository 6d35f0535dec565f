/*
 * Immutable snapshot of the request-verification screen: entered fields, resend and verify
 * progress flags, the verification being confirmed, and when resending unlocks.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_verification

import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestVerification

data class CargoRequestVerificationState(
    val fields: CargoRequestVerificationFieldSet = CargoRequestVerificationFieldSet(),
    val isResendingCode: Boolean = false,
    val isVerifyingCode: Boolean = false,
    val requestVerification: RequestVerification,
    val timeWhenResendCodeIsAvailable: Long
)
