/*
 * Loads an obligatory cargo request's details and its contracts concurrently, then merges them
 * into one CargoFullInfo success or a single full-info error. loadData starts both repository
 * calls and stores their awaited results in the shared results list, one fixed slot per request.
 * The error check, error selection and typed getters all read that list afterwards. Errors from
 * the three result families are each mapped onto CargoFullInfoExecutionError, so callers see a
 * single error type.
 */
package su.galrivex.cargoes.hansolofranchise.model.obligatory_cargo

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

import su.galrivex.cargoes.hansolofranchise.core.entities.Contract
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.Cargo
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoFullInfo
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_contracts.CargoContractsExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_contracts.CargoContractsExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_full_info.CargoFullInfoExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_full_info.CargoFullInfoExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.obligatory_cargo.CargoRequestExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.obligatory_cargo.CargoRequestExecutionResult

/**
 * Holds per-call state in results, so calling loadData concurrently on one instance would let the
 * calls overwrite each other's results.
 */
class ObligatoryCargoFullInfoRequestLogic constructor(
    private val requestId: String,
    private val obligatoryCargoRepository: IObligatoryCargoRepository
) {

    private companion object {
        /**
         * Slot indexes into both deferreds and results; the add calls in loadData must use them in
         * ascending order.
         */
        const val CARGO_DETAILS_REQUEST_POSITION = 0
        const val CONTRACTS_REQUEST_POSITION = 1
    }

    /**
     * Replaced on every loadData call; the helpers below read it only after awaitAll has filled
     * it.
     */
    private var results: List<Any?> = emptyList()

    suspend fun loadData(): CargoFullInfoExecutionResult<CargoFullInfo> = coroutineScope {
        val deferreds = mutableListOf<Deferred<Any?>>()

        // The details request is added at index 0 of an empty list before the contracts request at
        // index 1; reversing the two adds would throw IndexOutOfBoundsException.
        deferreds.add(CARGO_DETAILS_REQUEST_POSITION, async { obligatoryCargoRepository.getObligatoryCargoDetails(requestId) })
        deferreds.add(CONTRACTS_REQUEST_POSITION, async { obligatoryCargoRepository.getObligatoryCargoContracts(requestId) })

        // awaitAll keeps the order of the list, so each result stays at its constant's index; if
        // either request throws, the exception propagates and coroutineScope cancels the other.
        results = deferreds.awaitAll()

        // Any error in either slot ends the call here, so the casts in the getters below only see
        // non-error results.
        if (isLoadedWithError()) return@coroutineScope getError()

        val cargoDetails: CargoDetails = getCargoDetails()
        val contracts: List<Contract> = getContracts()

        // Contract matching the one in the details, if any
        val contract = contracts.find { contract -> contract.displayName == cargoDetails.contract?.displayName }
        // Example: details name contract "A" and contracts are [A, B], so only [A] is shown; with
        // no match all contracts are shown.
        val shownContracts = contract?.let { listOf(it) } ?: contracts

        val cargo: Cargo = createCargo(cargoDetails)
        // The details' contract is replaced by the matched list entry, or by null when nothing
        // matched.
        val updatedDetails = cargoDetails.copy(contract = contract)

        // The last three constructor arguments are passed positionally as null.
        val cargoFullInfo = CargoFullInfo(
            contracts = shownContracts,
            cargo = cargo,
            cargoDetails = updatedDetails,
            null,
            null,
            null
        )


        CargoFullInfoExecutionResult.Success(cargoFullInfo)
    }

    /**
     * The first operation gives the loading values and the last gives the unloading values, so a
     * single operation fills both. Null or empty operations leave these fields null;
     * routeNodesCount is 0 for an empty list.
     */
    private fun createCargo(cargoDetails: CargoDetails): Cargo = cargoDetails.let {
        Cargo(
            loadingDisplayDate = cargoDetails.operations?.firstOrNull()?.dateTimeInterval?.displayName,
            unloadingDisplayDate = cargoDetails.operations?.lastOrNull()?.dateTimeInterval?.displayName,
            id = cargoDetails.id,
            number = cargoDetails.info?.number,
            cityLoading = cargoDetails.operations?.firstOrNull()?.city,
            cityUnloading = cargoDetails.operations?.lastOrNull()?.city,
            dateLoading = cargoDetails.operations?.firstOrNull()?.planStartTime,
            dateUnloading = cargoDetails.operations?.lastOrNull()?.planStartTime,
            routeNodesCount = cargoDetails.operations?.count(),
            trailerType = cargoDetails.requestInfo?.trailerType,
            tariff = cargoDetails.info?.paymentTerms?.cost,
            tariffWithVat = cargoDetails.info?.paymentTerms?.costWithVat,
            ticker = cargoDetails.info?.ticker,
            costPerKilometer = cargoDetails.routeInfo?.costPerKilometer,
            isExpressPayment = false,
            isProposedCost = false,
            isFuelAfterLoading = false,
            regionUnloadingFactor = cargoDetails.regionUnloadingFactor,
            accruedBonuses = null,
            totalReviewPoints =  cargoDetails.info?.totalReviewPoints,
            isFavorite = cargoDetails.info?.isFavorite
        )
    }

    /**
     * True when either slot holds an error from any of the three result families.
     */
    private fun isLoadedWithError(): Boolean =
        filterResultsForCheckError()
            .any { it is ExecutionResult.Error || it is CargoContractsExecutionResult.Error || it is CargoRequestExecutionResult.Error }

    /**
     * Precondition: isLoadedWithError returned true; otherwise the final first call throws
     * NoSuchElementException.
     */
    private fun getError(): CargoFullInfoExecutionResult.Error {
        val errors = filterResultsForCheckError()
        // Precedence: a details-request error wins over a contracts error, which wins over a
        // generic ExecutionResult error.
        return (errors.find { it is CargoRequestExecutionResult.Error } as? CargoRequestExecutionResult.Error)
            ?.let { it.error.convertToCargoFullInfoError() }
            ?: (errors.find { it is CargoContractsExecutionResult.Error } as? CargoContractsExecutionResult.Error)
                ?.let { it.error.convertToCargoFullInfoError() }
            ?: (results.first { it is ExecutionResult.Error } as ExecutionResult.Error).error.convertToCargoFullInfoError()
    }

    /**
     * Returns a copy of results; nothing is removed.
     */
    private fun filterResultsForCheckError(): List<Any?> = results.toMutableList()

    /**
     * Assumes the details slot holds a success; any other non-error value would fail this cast.
     */
    private fun getCargoDetails(): CargoDetails =
        (results[CARGO_DETAILS_REQUEST_POSITION] as CargoRequestExecutionResult.Success<CargoDetails>).data

    private fun getContracts(): List<Contract> =
        (results[CONTRACTS_REQUEST_POSITION] as CargoContractsExecutionResult.Success<List<Contract>>).data

    /**
     * Maps each generic error kind one to one onto its full-info counterpart, keeping the data or
     * throwable.
     */
    private fun ExecutionError.convertToCargoFullInfoError(): CargoFullInfoExecutionResult.Error {
        return when (this) {
            is ExecutionError.EmptyError -> CargoFullInfoExecutionError.EmptyError
            is ExecutionError.Expected -> CargoFullInfoExecutionError.Expected(data)
            is ExecutionError.Failure -> CargoFullInfoExecutionError.Failure(throwable)
        }.let { CargoFullInfoExecutionResult.Error(it) }
    }

    /**
     * Maps the four listed kinds one to one; any other subtype of this error falls to the else
     * branch and becomes EmptyError.
     */
    private fun CargoRequestExecutionError.convertToCargoFullInfoError():
            CargoFullInfoExecutionResult.Error {
        return when (this) {
            is CargoRequestExecutionError.EmptyError -> CargoFullInfoExecutionError.EmptyError
            is CargoRequestExecutionError.Expected -> CargoFullInfoExecutionError.Expected(data)
            is CargoRequestExecutionError.Failure -> CargoFullInfoExecutionError.Failure(throwable)
            is CargoRequestExecutionError.CargosStatusError -> CargoFullInfoExecutionError.CargoStatusError(errorType)
            else -> CargoFullInfoExecutionError.EmptyError
        }.let { CargoFullInfoExecutionResult.Error(it) }
    }

    /**
     * Covers four contract error kinds with no else branch, each mapped onto the full-info error
     * of the same kind.
     */
    private fun CargoContractsExecutionError.convertToCargoFullInfoError(): CargoFullInfoExecutionResult.Error {
        return when (this) {
            is CargoContractsExecutionError.EmptyError -> CargoFullInfoExecutionError.EmptyError
            is CargoContractsExecutionError.Expected -> CargoFullInfoExecutionError.Expected(data)
            is CargoContractsExecutionError.Failure -> CargoFullInfoExecutionError.Failure(throwable)
            is CargoContractsExecutionError.CargoStatusError -> CargoFullInfoExecutionError.CargoStatusError(errorType)
        }.let { CargoFullInfoExecutionResult.Error(it) }
    }
}
