/*
 * Balance payload with the contract and balances, lacking AccountBalance's statistic list and
 * auto-replenishment minimum.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.dto.account

data class AccountBalanceDto(
    val contractInfo: ContractDto,
    val ownBalance: Double,
    val earnedBalance: Double,
    val summaryBalance: Double,
    val suspensionThreshold: Double,
)
