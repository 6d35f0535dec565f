/*
 * Parcelable balance snapshot holding the contract, own, earned and summary balances, the
 * thresholds and the statistic entries.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.dto.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountBalance(
    val contractInfo: Contract,
    val ownBalance: Double,
    val earnedBalance: Double,
    val summaryBalance: Double,
    val suspensionThreshold: Double,
    val statistic: List<ContractStatistic>,
    val autoReplenishmentMinimumBalance: Double,
) : Parcelable {
    /**
     * Reads only the first statistic entry's expense; an empty list gives 0.0.
     */
    val expenseForToday: Double get() = statistic.firstOrNull()?.expense ?: 0.0
}
