/*
 * Named payment entry; description and withdrawal-method list may both be null.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.dto.account

data class PaymentItem(
    val name: String,
    val description: String?,
    val withdrawalMethods: List<String>?
)
