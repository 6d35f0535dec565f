/*
 * Holds the transactions read from the JSON "items" array plus the totalCount field, and either
 * may be null.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response.transactions

import com.squareup.moshi.Json

import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.Transaction

data class TransactionsResponse(
    @Json(name = "items")
    val transactions: List<Transaction>?,
    val totalCount: Int?,
)
