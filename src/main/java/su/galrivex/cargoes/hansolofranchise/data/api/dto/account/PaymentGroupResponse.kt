/*
 * Titled group of payment items; both title and list may be null.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.dto.account

data class PaymentGroupResponse(
    val title: String?,
    val items: List<PaymentItem>?
)
