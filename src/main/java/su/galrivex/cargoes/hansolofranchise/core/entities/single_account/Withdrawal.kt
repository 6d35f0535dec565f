/*
 * Parcelable withdrawal result that can travel between Android components; only operationResult is
 * non-null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.single_account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Withdrawal(
    val operationResult: OperationResult,
    val amount: Amount?,
    val commission: Amount?,
    val totalAmount: Amount?,
    val createdAt: CreatedDate?
) : Parcelable
