/*
 * Declares the replenishment operations callers use for a contract and the current user: reading
 * the email, listing replenishments, creating one, fetching banks and payment status, and listing
 * or deleting saved cards. Every call except getUserEmail is suspend, so each must run from a
 * coroutine.
 */
package su.galrivex.cargoes.hansolofranchise.model.replenishment

import su.galrivex.cargoes.hansolofranchise.core.entities.BankMemberItem
import su.galrivex.cargoes.hansolofranchise.core.entities.ReplenishmentCardItem
import su.galrivex.cargoes.hansolofranchise.core.entities.ReplenishmentItem
import su.galrivex.cargoes.hansolofranchise.core.entities.ReplenishmentPayStatus
import su.galrivex.cargoes.hansolofranchise.core.enums.ReplenishmentType
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.request.CreateDriverPersonExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.response.CreateReplenishmentResponse

interface ReplenishmentModel {

    fun getUserEmail(): String?

    suspend fun getReplenishmentList(contractId: String): ExecutionResult<out List<ReplenishmentItem>>

    /**
     * The type is passed here as the enum; the production implementation turns it into its
     * constant name before it reaches the request body.
     */
    suspend fun createReplenishment(
        contractId: String,
        correlationId: String,
        replenishmentType: ReplenishmentType,
        amount: Double,
        email: String?,
        rememberCard: Boolean?,
        cardId: String?
    ): CreateDriverPersonExecutionResult<CreateReplenishmentResponse>

    suspend fun getReplenishmentBanks(paymentUrl: String): ExecutionResult<out List<BankMemberItem>>

    suspend fun getReplenishmentStatus(
        invoiceId: String,
        replenishmentType: ReplenishmentType
    ): ExecutionResult<ReplenishmentPayStatus>

    suspend fun getReplenishmentCards(): ExecutionResult<out List<ReplenishmentCardItem>>

    /**
     * Reports the outcome only as a Boolean, so callers cannot see why a deletion did not succeed.
     */
    suspend fun deleteReplenishmentCard(cardId: String): Boolean
}
