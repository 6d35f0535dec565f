/*
 * Implements the repository against the remote API gateway exposed by IRetrofitFactory and reads
 * the user email from local storage. List calls go through the shared APIRequestExecutor's
 * readData, while status lookup and card deletion go through its sendData. Creation goes through a
 * new CreateDriverPersonExecutor, so each method returns whatever result type its executor builds.
 * The gateway is read from the factory on every call and is not cached here.
 */
package su.galrivex.cargoes.hansolofranchise.model.replenishment

import su.galrivex.cargoes.hansolofranchise.core.entities.BankMemberItem
import su.galrivex.cargoes.hansolofranchise.core.entities.ReplenishmentCardItem
import su.galrivex.cargoes.hansolofranchise.core.entities.ReplenishmentItem
import su.galrivex.cargoes.hansolofranchise.core.entities.ReplenishmentPayStatus
import su.galrivex.cargoes.hansolofranchise.core.network.executors.APIRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.network.executors.request.CreateDriverPersonExecutor
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.request.CreateDriverPersonExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.CreateReplenishmentRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.CreateReplenishmentResponse
import su.galrivex.cargoes.hansolofranchise.di.IRetrofitFactory
import su.galrivex.cargoes.hansolofranchise.model.user.UserLocalDataSource

class ReplenishmentRepositoryProd(
    private val retrofitFactory: IRetrofitFactory,
    private val userLocalDataSource: UserLocalDataSource
) : ReplenishmentRepository {

    /**
     * All calls on this repository share this one executor, except createReplenishment.
     */
    private val apiRequestExecutor = APIRequestExecutor()

    override fun getUserEmail(): String? {
        // Returns null when no profile is stored or the stored profile has no email.
        return userLocalDataSource.getUserProfile()?.email
    }

    override suspend fun getReplenishmentList(contractId: String): ExecutionResult<out List<ReplenishmentItem>> {
        return apiRequestExecutor.readData {
            // A null gateway response becomes an empty list, so callers get the same empty list
            // whether the server sent no data or an empty one.
            retrofitFactory.apiGateway.getReplenishmentList(contractId = contractId) ?: emptyList()
        }
    }

    override suspend fun createReplenishment(
        contractId: String,
        body: CreateReplenishmentRequestBody
    ): CreateDriverPersonExecutionResult<CreateReplenishmentResponse> {
        // A new executor is made for each call. Its result type wraps CreateReplenishmentResponse
        // rather than being an ExecutionResult.
        return CreateDriverPersonExecutor().sendData {
            retrofitFactory.apiGateway.createReplenishment(
                contractId = contractId,
                body = body
            )
        }
    }

    override suspend fun getReplenishmentBanks(paymentUrl: String): ExecutionResult<out List<BankMemberItem>> {
        return apiRequestExecutor.readData {
            // Handles null the same way as getReplenishmentList, turning it into an empty list.
            retrofitFactory.apiGateway.getReplenishmentBanks(paymentUrl) ?: emptyList()
        }
    }

    override suspend fun getReplenishmentStatus(
        invoiceId: String,
        replenishmentType: String
    ): ExecutionResult<ReplenishmentPayStatus> {
        return apiRequestExecutor.sendData {
            retrofitFactory.apiGateway.getReplenishmentStatus(
                invoiceId = invoiceId,
                replenishmentType = replenishmentType
            )
        }
    }

    override suspend fun getReplenishmentCards(): ExecutionResult<out List<ReplenishmentCardItem>> {
        return apiRequestExecutor.readData {
            // Handles null the same way: a null card list becomes an empty list.
            retrofitFactory.apiGateway.getReplenishmentCards() ?: emptyList()
        }
    }

    override suspend fun deleteReplenishmentCard(cardId: String): Boolean {
        val result = apiRequestExecutor.sendData {
            retrofitFactory.apiGateway.deleteReplenishmentCard(cardId = cardId)
        }

        // Any result other than ExecutionResult.Success gives false, and the response content is
        // not examined.
        return result is ExecutionResult.Success
    }
}
