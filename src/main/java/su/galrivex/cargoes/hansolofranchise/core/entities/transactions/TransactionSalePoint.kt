/*
 * Point of sale of a transaction; address is read from JSON key addressDetails.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.transactions

import com.squareup.moshi.Json

data class TransactionSalePoint(
    @Json(name = "addressDetails")
    val address: String?,
    val name: String?,
    val brand: String?
)
