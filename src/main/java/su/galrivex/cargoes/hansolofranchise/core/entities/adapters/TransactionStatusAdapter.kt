/*
 * Lets Moshi read and write TransactionStatus as a string: reading resolves the string through
 * TransactionStatus.getByName, and writing emits the status's name, or null when it is null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.TransactionStatus

class TransactionStatusAdapter {

    @FromJson
    fun fromJson(code: String?): TransactionStatus? {
        return TransactionStatus.getByName(code)
    }

    @ToJson
    fun toJson(transactionStatus: TransactionStatus?): String? {
        return transactionStatus?.name
    }
}
