/*
 * Defines the data-access contract behind the model. It mirrors the model's operations but uses
 * request-level types: creation takes a ready CreateReplenishmentRequestBody, and the status
 * lookup takes the replenishment type as a String rather than the enum.
 */
package su.galrivex.cargoes.hansolofranchise.model.replenishment

import su.galrivex.cargoes.hansolofranchise.core.entities.BankMemberItem
import su.galrivex.cargoes.hansolofranchise.core.entities.ReplenishmentCardItem
import su.galrivex.cargoes.hansolofranchise.core.entities.ReplenishmentItem
import su.galrivex.cargoes.hansolofranchise.core.entities.ReplenishmentPayStatus
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.request.CreateDriverPersonExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.CreateReplenishmentRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.CreateReplenishmentResponse

interface ReplenishmentRepository {

    fun getUserEmail(): String?

    suspend fun getReplenishmentList(contractId: String): ExecutionResult<out List<ReplenishmentItem>>

    /**
     * Callers must build the body themselves; ReplenishmentModelProd builds it from its separate
     * parameters.
     */
    suspend fun createReplenishment(
        contractId: String,
        body: CreateReplenishmentRequestBody
    ): CreateDriverPersonExecutionResult<CreateReplenishmentResponse>

    suspend fun getReplenishmentBanks(paymentUrl: String): ExecutionResult<out List<BankMemberItem>>

    /**
     * replenishmentType is the enum constant name that ReplenishmentModelProd produces.
     */
    suspend fun getReplenishmentStatus(
        invoiceId: String,
        replenishmentType: String
    ): ExecutionResult<ReplenishmentPayStatus>

    suspend fun getReplenishmentCards(): ExecutionResult<out List<ReplenishmentCardItem>>

    suspend fun deleteReplenishmentCard(cardId: String): Boolean
}
