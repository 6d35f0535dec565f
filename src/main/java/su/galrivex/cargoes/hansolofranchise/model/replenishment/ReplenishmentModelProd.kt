/*
 * Implements the model by handing each call to the injected ReplenishmentRepository. Most methods
 * pass their arguments through and return the repository result unchanged. createReplenishment
 * first packs its parameters into a CreateReplenishmentRequestBody, and both it and
 * getReplenishmentStatus turn the ReplenishmentType enum into its constant name string. The class
 * holds no state of its own, so each result is whatever the repository returns for that call.
 */
package su.galrivex.cargoes.hansolofranchise.model.replenishment

import su.galrivex.cargoes.hansolofranchise.core.entities.BankMemberItem
import su.galrivex.cargoes.hansolofranchise.core.entities.ReplenishmentCardItem
import su.galrivex.cargoes.hansolofranchise.core.entities.ReplenishmentItem
import su.galrivex.cargoes.hansolofranchise.core.entities.ReplenishmentPayStatus
import su.galrivex.cargoes.hansolofranchise.core.enums.ReplenishmentType
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.request.CreateDriverPersonExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.CreateReplenishmentRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.CreateReplenishmentResponse

class ReplenishmentModelProd(private val repository: ReplenishmentRepository) : ReplenishmentModel {

    override fun getUserEmail(): String? {
        return repository.getUserEmail()
    }

    override suspend fun getReplenishmentList(contractId: String): ExecutionResult<out List<ReplenishmentItem>> {
        return repository.getReplenishmentList(contractId)
    }

    override suspend fun createReplenishment(
        contractId: String,
        correlationId: String,
        replenishmentType: ReplenishmentType,
        amount: Double,
        email: String?,
        rememberCard: Boolean?,
        cardId: String?
    ): CreateDriverPersonExecutionResult<CreateReplenishmentResponse> {
        // The nullable email, rememberCard and cardId go into the body as given, with no defaults
        // or checks. The type is sent as its enum constant name, so renaming a constant changes
        // the value sent.
        val body = CreateReplenishmentRequestBody(
            correlationId = correlationId,
            replenishmentType = replenishmentType.name,
            amount = amount,
            email = email,
            rememberCard = rememberCard,
            cardId = cardId
        )

        return repository.createReplenishment(
            contractId = contractId,
            body = body
        )
    }

    override suspend fun getReplenishmentBanks(paymentUrl: String): ExecutionResult<out List<BankMemberItem>> {
        return repository.getReplenishmentBanks(paymentUrl)
    }

    override suspend fun getReplenishmentStatus(
        invoiceId: String,
        replenishmentType: ReplenishmentType
    ): ExecutionResult<ReplenishmentPayStatus> {
        // Uses the same name conversion as createReplenishment, because the repository takes the
        // type as a plain string.
        return repository.getReplenishmentStatus(invoiceId, replenishmentType.name)
    }

    override suspend fun getReplenishmentCards(): ExecutionResult<out List<ReplenishmentCardItem>> {
        return repository.getReplenishmentCards()
    }

    override suspend fun deleteReplenishmentCard(cardId: String): Boolean {
        return repository.deleteReplenishmentCard(cardId)
    }
}
