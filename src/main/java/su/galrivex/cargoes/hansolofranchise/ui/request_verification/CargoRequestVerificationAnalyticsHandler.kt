/*
 * Maps each verification-code outcome onto CargoReserveAnalytics. Resend outcomes go to the
 * request-SMS-code event, and verification outcomes go to the confirm-SMS-code event, with Success
 * or Failure as the result. The handler keeps no state, and each call makes exactly one analytics
 * call.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_verification

import su.galrivex.cargoes.hansolofranchise.analytics.OperationResult
import su.galrivex.cargoes.hansolofranchise.analytics.screens.cargo_reserve.CargoReserveAnalytics

object CargoRequestVerificationAnalyticsHandler {

        fun handle(event: CargoRequestVerificationAnalyticsEvent) {
        // Each of the four event types has its own branch. The error payloads of the failure
        // events are not sent; only the Failure result is sent.
        when (event) {
            is CargoRequestVerificationAnalyticsEvent.CodeResendSuccessEvent -> {
                // The request's placementId, not another id, is sent as itemId. All four
                // branches use it.
                CargoReserveAnalytics.sendRequestSmsCodeForReservEvent(
                    itemId = event.cargoRequest.placementId,
                    operationResult = OperationResult.Success,
                )
            }
            is CargoRequestVerificationAnalyticsEvent.CodeVerificationSuccessEvent -> {
                // Verification success goes to the confirm event, not to the request event used
                // for resends.
                CargoReserveAnalytics.sendConfirmSmsCodeForReservEvent(
                    itemId = event.cargoRequest.placementId,
                    operationResult = OperationResult.Success
                )
            }
            is CargoRequestVerificationAnalyticsEvent.CodeResendErrorEvent -> {
                // This is the same call as the resend success branch, with Failure in place of
                // Success.
                CargoReserveAnalytics.sendRequestSmsCodeForReservEvent(
                    itemId = event.cargoRequest.placementId,
                    operationResult = OperationResult.Failure,
                )
            }
            is CargoRequestVerificationAnalyticsEvent.CodeVerificationErrorEvent -> {
                // This mirrors the verification success branch, with Failure as the result.
                CargoReserveAnalytics.sendConfirmSmsCodeForReservEvent(
                    itemId = event.cargoRequest.placementId,
                    operationResult = OperationResult.Failure
                )
            }
        }
    }
}
