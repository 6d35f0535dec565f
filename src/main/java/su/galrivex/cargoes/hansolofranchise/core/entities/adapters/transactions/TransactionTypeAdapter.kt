/*
 * Moshi adapter that converts between a JSON string and TransactionTypeCode, leaving the lookup to
 * the enum's own function, which may return null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.adapters.transactions

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.TransactionTypeCode

class TransactionTypeAdapter {

    @FromJson
    fun fromJson(value: String): TransactionTypeCode? {
        return TransactionTypeCode.getTransactionTypeCode(value)
    }

    @ToJson
    fun toJson(transactionTypeCode: TransactionTypeCode?): String? {
        // A null code writes a null string, so the field serializes as JSON null.
        return transactionTypeCode?.value
    }
}
