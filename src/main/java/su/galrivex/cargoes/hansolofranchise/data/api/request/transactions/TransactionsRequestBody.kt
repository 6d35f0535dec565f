/*
 * Request body for a transactions page: filters plus a from/to cursor range, serialized by Moshi.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request.transactions

import com.squareup.moshi.Json

data class TransactionsRequestBody(
    val filters: TransactionsRequestFilters,
    @Json(name = "from")
    val cursorStart: Int,
    @Json(name = "to")
    val cursorEnd: Int,
)
