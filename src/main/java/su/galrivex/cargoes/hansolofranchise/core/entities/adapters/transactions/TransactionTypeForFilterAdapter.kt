/*
 * Moshi adapter that converts between a JSON string and TransactionTypeForFilterCode, leaving the
 * lookup to the enum's own function, which may return null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.adapters.transactions

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters.TransactionTypeForFilterCode

class TransactionTypeForFilterAdapter {

    @FromJson
    fun fromJson(value: String): TransactionTypeForFilterCode? {
        return TransactionTypeForFilterCode.getTransactionTypeForFilterCode(value)
    }

    @ToJson
    fun toJson(transactionTypeForFilterCode: TransactionTypeForFilterCode?): String? {
        // A null filter code writes a null string, so the JSON value is null.
        return transactionTypeForFilterCode?.value
    }
}
