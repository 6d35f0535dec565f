/*
 * Pairs a display name with a code read from JSON key status.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.transactions

import com.squareup.moshi.Json

data class TransactionType(
    val displayName: String?,
    @Json(name = "status")
    val code: TransactionTypeCode?
)
