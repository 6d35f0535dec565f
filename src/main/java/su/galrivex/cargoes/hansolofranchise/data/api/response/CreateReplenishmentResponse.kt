/*
 * Holds an invoice id, an order number and a return URL, each of which may be null.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response

data class CreateReplenishmentResponse(
    val invoiceId: String?,
    val orderNumber: String?,
    val returnUrl: String?,
)
