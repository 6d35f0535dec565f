/*
 * Request body pairing transaction filters with an integer from/to window.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request.single_account

data class GetTransactionBody(
    val filters: TransactionsFilters,
    val from: Int,
    val to: Int
)
