/*
 * Request body that pairs a contract id with a payment value.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request

data class CreatePaymentInvoiceRequestBody(
    val contractId: String,
    val paymentValue: Double,
)
