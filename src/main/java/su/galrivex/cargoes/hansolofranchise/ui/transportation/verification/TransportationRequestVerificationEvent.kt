/*
 * Defines the closed set of one-off outcomes that the request verification flow can report:
 * success after verifying a new or an edited request, or a typed failure from resending or
 * checking the code.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportation.verification

import su.galrivex.cargoes.hansolofranchise.core.results.request.RequestVerificationCodeExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.request.VerifyRequestExecutionError

internal sealed interface TransportationRequestVerificationEvent {

    /**
     * Success for an edited request carries the request id as well as its number.
     */
    data class EditingRequestVerifiedEvent(
        val requestId : String,
        val requestNumber : String,
    ) : TransportationRequestVerificationEvent

    data class RequestCodeResendErrorEvent(
        val error: RequestVerificationCodeExecutionError,
    ) : TransportationRequestVerificationEvent

    data class RequestVerifiedEvent(
        val requestNumber: String,
    ) : TransportationRequestVerificationEvent

    data class VerifyCodeErrorEvent(
        val error: VerifyRequestExecutionError,
    ) : TransportationRequestVerificationEvent
}
