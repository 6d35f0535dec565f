/*
 * Holds the transaction types offered for filtering, read from the JSON "items" array, together
 * with the reported totalCount.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response.transactions

import com.squareup.moshi.Json

import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters.TransactionTypeForFilter

data class TransactionTypesForFilterResponse(
    @Json(name = "items")
    val transactionTypesForFilter: List<TransactionTypeForFilter>?,
    val totalCount: Int?,
)
