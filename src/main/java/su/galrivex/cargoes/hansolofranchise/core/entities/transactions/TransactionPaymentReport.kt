/*
 * Payment details of a transaction; maskedCardNumber, read from key cardMaskedPan, is the only
 * non-nullable field.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.transactions

import com.squareup.moshi.Json

import org.joda.time.DateTime

data class TransactionPaymentReport(
    val incomingNumber: String?,
    val incomingDate: DateTime?,
    @Json(name = "cardMaskedPan")
    val maskedCardNumber: String
)
