/*
 * Models the four outcomes of resending or verifying a request's code. Each outcome pairs the
 * cargo request with its verification, and each failure also carries its own error type.
 * CargoRequestVerificationAnalyticsHandler turns these events into analytics calls.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_verification

import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestVerification
import su.galrivex.cargoes.hansolofranchise.core.results.request.RequestVerificationCodeExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.request.VerifyRequestExecutionError

/**
 * Being sealed, these four subclasses are the only cases a when over this type has to cover.
 */
sealed class CargoRequestVerificationAnalyticsEvent {

    data class CodeVerificationSuccessEvent(
        val cargoRequest: CargoRequest,
        val requestVerification: RequestVerification
    ) : CargoRequestVerificationAnalyticsEvent()

    /**
     * Carries VerifyRequestExecutionError, while the resend failure carries
     * RequestVerificationCodeExecutionError, so the two failures cannot be passed in place of each
     * other.
     */
    data class CodeVerificationErrorEvent(
        val cargoRequest: CargoRequest,
        val requestVerification: RequestVerification,
        val error: VerifyRequestExecutionError
    ) : CargoRequestVerificationAnalyticsEvent()

    data class CodeResendSuccessEvent(
        val cargoRequest: CargoRequest,
        val requestVerification: RequestVerification
    ) : CargoRequestVerificationAnalyticsEvent()

    data class CodeResendErrorEvent(
        val cargoRequest: CargoRequest,
        val requestVerification: RequestVerification,
        val error: RequestVerificationCodeExecutionError
    ) : CargoRequestVerificationAnalyticsEvent()

}
