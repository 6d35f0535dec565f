/*
 * Holds one account transaction as read from JSON, with its amount, type, payment report and point
 * of sale.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.transactions

import com.squareup.moshi.Json

import org.joda.time.DateTime

data class Transaction(
    val id: String?,
    @Json(name = "truckRegNumber")
    val truckNumber: String?,
    val serviceQuantity: Float?,
    @Json(name = "moment")
    val creationDate: DateTime?,
    @Json(name = "value")
    val amount: Float?,
    @Json(name = "operationType")
    val type: TransactionType?,
    @Json(name = "payment")
    val paymentReport: TransactionPaymentReport?,
    @Json(name = "pos")
    val salePoint: TransactionSalePoint?
)
