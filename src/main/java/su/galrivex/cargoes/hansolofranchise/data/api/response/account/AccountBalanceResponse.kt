/*
 * Turns a balance payload whose fields may all be null into a non-null AccountBalance. Missing
 * numbers become 0.0, and a missing statistic list becomes empty. The contract goes through
 * ContractInfoResponse.mapToContract and then the imported orEmpty extension.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response.account

import su.galrivex.cargoes.hansolofranchise.data.api.dto.account.AccountBalance
import su.galrivex.cargoes.hansolofranchise.data.api.dto.account.ContractStatistic
import su.galrivex.cargoes.hansolofranchise.data.api.dto.account.orEmpty

data class AccountBalanceResponse(
    val contractInfo: ContractInfoResponse?,
    val ownBalance: Double?,
    val earnedBalance: Double?,
    val summaryBalance: Double?,
    val suspensionThreshold: Double?,
    val statistic: List<ContractStatistic>?,
    val autoReplenishmentMinimumBalance: Double?
) {

    /**
     * A missing balance becomes 0.0, so callers cannot tell an absent value from a real zero. For
     * example, a null suspensionThreshold yields 0.0.
     */
    fun mapToAccountBalance(): AccountBalance {
        return AccountBalance(
            contractInfo = contractInfo?.mapToContract().orEmpty(),
            ownBalance = ownBalance ?: 0.0,
            earnedBalance = earnedBalance ?: 0.0,
            summaryBalance = summaryBalance ?: 0.0,
            suspensionThreshold = suspensionThreshold ?: 0.0,
            statistic = (statistic.orEmpty()),
            autoReplenishmentMinimumBalance = autoReplenishmentMinimumBalance ?: 0.0
        )
    }
}
