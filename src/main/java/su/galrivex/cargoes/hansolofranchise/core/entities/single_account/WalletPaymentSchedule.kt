/*
 * Moshi model of a business wallet's payment schedule, mapping long JSON keys to shorter property
 * names.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.single_account

import com.squareup.moshi.Json

data class WalletPaymentSchedule(
    @Json(name = "businessWalletId")
    val id: String?,
    @Json(name = "balanceForWithdrawWithoutCommissionRightNow")
    val balance: Amount?,
    @Json(name = "paymentSchedule")
    val schedule: List<PaymentSchedule>?
)
