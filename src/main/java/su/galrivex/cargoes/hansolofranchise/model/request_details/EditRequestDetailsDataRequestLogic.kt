/*
 * Loads everything needed to edit a request by running two calls concurrently in one coroutine
 * scope: payment conditions for the request, and cargo info for the contract and order placement.
 * Both results land in a list at the indexes fixed by the companion constants. If any result is an
 * Error, the first Error is returned. Otherwise both payloads are combined into one Success, with
 * the preselected driver, trailer and truck taken from the given resources.
 */
package su.galrivex.cargoes.hansolofranchise.model.request_details

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoInfoForContract
import su.galrivex.cargoes.hansolofranchise.core.entities.request.EditRequestDetailsData
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestPaymentConditions
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestResources
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.model.cargos.GetCargoInfoForContractLogic
import su.galrivex.cargoes.hansolofranchise.model.cargos.ICargosRepository

class EditRequestDetailsDataRequestLogic(
    private val requestId: String,
    private val orderPlacementId: String,
    private val contractId: String,
    private val resources: RequestResources?,
    private val cargosRepository: ICargosRepository,
    private val requestDetailsRepository: IRequestDetailsRepository
) {

    /**
     * Holds the results from the latest loadData call, read by the private getters below, so those
     * getters are only meaningful after awaitAll has filled it.
     */
    private var results = listOf<ExecutionResult<*>>()

    suspend fun loadData(): ExecutionResult<EditRequestDetailsData> = coroutineScope {
        val requests = arrayListOf<Deferred<ExecutionResult<*>>>()
        // ArrayList.add with an index throws if the index is larger than the current size, so the
        // position-0 request must be added before the position-1 request.
        requests.add(PAYMENT_CONDITIONS_REQUEST_POSITION, async { requestDetailsRepository.getPaymentConditions(requestId) })
        requests.add(
            CARGO_INFO_FOR_CONTRACT_REQUEST_POSITION,
            async {
                GetCargoInfoForContractLogic(
                    contractId,
                    orderPlacementId,
                    cargosRepository
                ).loadData()
            }
        )

        // awaitAll returns results in the order of the input list, which keeps each result at the
        // index its constant names.
        results = requests.awaitAll()

        if (isLoadedWithError()) {
            // The non-null assertion holds because isLoadedWithError has just found an Error in
            // the same list.
            getError()!!
        } else {
            ExecutionResult.Success(
                EditRequestDetailsData(
                    getPaymentConditions(),
                    getCargoInfoForContract()
                )
            )
        }
    }

    private fun isLoadedWithError(): Boolean = results.any { it is ExecutionResult.Error}

    private fun getError(): ExecutionResult.Error? = results.firstOrNull { it is ExecutionResult.Error } as? ExecutionResult.Error

    private fun getPaymentConditions(): RequestPaymentConditions {
        // The unchecked cast is reached only when neither result is an Error.
        val result = results[PAYMENT_CONDITIONS_REQUEST_POSITION] as ExecutionResult.Success<RequestPaymentConditions>
        return result.data
    }

    private fun getCargoInfoForContract(): CargoInfoForContract {
        val result = results[CARGO_INFO_FOR_CONTRACT_REQUEST_POSITION] as ExecutionResult.Success<CargoInfoForContract>
        // When resources is null, all three preselected fields become null, replacing whatever the
        // loaded cargo info carried.
        return result.data.copy(
            preselectedDriver = resources?.driver,
            preselectedTrailer = resources?.trailer,
            preselectedTruck = resources?.truck
        )
    }

    private companion object {
        const val PAYMENT_CONDITIONS_REQUEST_POSITION = 0

        const val CARGO_INFO_FOR_CONTRACT_REQUEST_POSITION = 1
    }
}
