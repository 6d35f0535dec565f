/*
 * Holds a single payment invoice id, which may be null.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response

data class CreatePaymentInvoiceResponse(
    val paymentInvoiceId: String?
)
