/*
 * Holds one schedule row parsed by Moshi, with the date taken from the JSON key moscowDate.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.single_account

import com.squareup.moshi.Json

data class PaymentSchedule(
    @Json(name = "moscowDate") val date: String?,
    val amount: Amount?,
    val markRow: Boolean?,
)
