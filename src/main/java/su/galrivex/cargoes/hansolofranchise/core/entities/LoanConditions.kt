/*
 * Holds a loan amount and a merchant id, both nullable, as a Parcelable.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class LoanConditions(
    val amount: Double?,
    val merchantId: String?
) : Parcelable {
}
