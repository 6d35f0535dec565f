/*
 * Derives payment choices from optional payment conditions. Null conditions behave like conditions
 * with every option absent, so selection is unavailable and STANDARD is preselected.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.wrappers

import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestPaymentConditions
import su.galrivex.cargoes.hansolofranchise.data.constants.PaymentMethod

class RequestPaymentConditionsWrapper(
    private val paymentConditions: RequestPaymentConditions?,
) {

    /**
     * True only when at least two of the three options are present, for example default plus
     * express; a single option leaves nothing to choose.
     */
    fun isPaymentEnabled(): Boolean {
        return listOf(
                paymentConditions?.defaultPayment,
                paymentConditions?.expressPayment,
                paymentConditions?.afterLoadingPayments
        ).filterNotNull().size > 1
    }

    fun isPaymentSelectionNotAvailable(): Boolean {
        val noExpressPayment = paymentConditions?.expressPayment == null
        val expressPaymentIsDisabled = paymentConditions?.disableExpressPayment == true
        val noAfterLoadingPayment = paymentConditions?.afterLoadingPayments == null

        return noAfterLoadingPayment && (noExpressPayment || expressPaymentIsDisabled)
    }

    /**
     * Order matters: after-loading wins over an activated express payment, and STANDARD is the
     * fallback.
     */
    fun getPreselectedPaymentMethod(): PaymentMethod {
        return when {
            isPaymentSelectionNotAvailable() -> PaymentMethod.STANDARD
            paymentConditions?.afterLoadingPayments != null -> PaymentMethod.AFTER_LOADING
            paymentConditions?.expressPaymentActivated == true -> PaymentMethod.EXPRESS
            else -> PaymentMethod.STANDARD
        }
    }
}
