/*
 * Filter set nested in the transactions request body; Moshi writes its fields under the API keys
 * "operations" and "dateRange".
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request.transactions

import com.squareup.moshi.Json
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters.TransactionTypeForFilterCode
import su.galrivex.cargoes.hansolofranchise.data.api.request.PeriodRequestBody

/**
 * Only truckId has a default (null); operation codes and period must always be passed to the
 * constructor.
 */
data class TransactionsRequestFilters(
    val truckId: String? = null,
    @Json(name = "operations")
    val transactionTypeForFilterCodes: List<TransactionTypeForFilterCode>,
    @Json(name = "dateRange")
    val period: PeriodRequestBody
)
