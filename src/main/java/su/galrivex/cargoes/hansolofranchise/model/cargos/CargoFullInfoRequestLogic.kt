/*
 * Builds a full cargo card by running four repository requests for one cargo id in parallel and
 * merging their results. loadData stores the awaited results in a list whose indices are set by
 * the companion constants, and every private getter reads that list by index, so loadData must
 * fill it first. If the details, visits-count or contracts result is an error, one error is picked
 * in a fixed priority and mapped to a CargoFullInfoExecutionError. Otherwise the typed results are
 * cast out and assembled into a CargoFullInfo. A failed proposal-cost request does not fail the
 * load; it only leaves the cost null.
 */
package su.galrivex.cargoes.hansolofranchise.model.cargos

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

import su.galrivex.cargoes.hansolofranchise.core.entities.Contract
import su.galrivex.cargoes.hansolofranchise.core.entities.ProposalCost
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

class CargoFullInfoRequestLogic(
    private val cargoId: String,
    private val cargosRepository: ICargosRepository,
) {

    /**
     * Indices into results. They match the order of the async blocks in loadData, which awaitAll
     * keeps, so reordering one without the other makes the casts read the wrong result.
     */
    private companion object {
        const val CARGO_DETAILS_REQUEST_POSITION = 0
        const val CARGO_VISITS_COUNT_REQUEST_POSITION = 1
        const val PROPOSAL_COST_REQUEST_POSITION = 2
        const val CONTRACTS_REQUEST_POSITION = 3
    }

    /**
     * Holds the four raw results of the latest loadData call, typed as Any because each request
     * returns a different result type. It is empty until loadData runs and is replaced on every
     * call.
     */
    private var results: List<Any> = emptyList()

    suspend fun loadData(): CargoFullInfoExecutionResult<CargoFullInfo> =
        coroutineScope {
            results = listOf(
                async {
                    cargosRepository.getCargoDetails(cargoId)
                },
                async {
                    cargosRepository.getCargoVisitsCount(cargoId)
                },
                async {
                    cargosRepository.getProposalCost(cargoId)
                },
                async {
                    cargosRepository.getAvailableContractsForCargo(cargoId)
                },
            ).awaitAll()

            if (isLoadedWithError()) getError()
            else {
                // The details and visits-count getters use hard casts, relying on the error check
                // above having ruled out their Error variants.
                val details = getCargoDetails()
                // May be null, because getContracts uses a safe cast.
                val contracts = getContracts()
                val cargo = createCargo(details)
                val cargoVisitsCount = getCargoVisitsCount()
                val proposalCost = getProposalCost()

                CargoFullInfoExecutionResult.Success(
                    CargoFullInfo(
                        contracts,
                        cargo,
                        details,
                        cargoVisitsCount,
                        proposalCost,
                        null,
                    )
                )
            }
        }

    /**
     * True when any request other than proposal cost returned one of the three Error types. A
     * result of any other type counts as no error here.
     */
    private fun isLoadedWithError() =
        filterResultsForCheckError()
            .find {
                it is ExecutionResult.Error ||
                    it is CargoContractsExecutionResult.Error ||
                    it is CargoRequestExecutionResult.Error
            } != null

    /**
     * Called only after isLoadedWithError returned true. The priority is a
     * CargoRequestExecutionResult error first, then a contracts error, then an ExecutionResult
     * error. For example, if both details and visits count failed, only the details error is
     * reported.
     */
    private fun getError(): CargoFullInfoExecutionResult.Error {
        val resultsForCheckError = filterResultsForCheckError()
        val cargoDetailsExecutionError = resultsForCheckError
            .filterIsInstance<CargoRequestExecutionResult.Error>()
            .firstOrNull()
        if (cargoDetailsExecutionError != null)
            return convertToCargoFullInfoError(cargoDetailsExecutionError.error)

        val cargoContractsExecutionError = resultsForCheckError
            .filterIsInstance<CargoContractsExecutionResult.Error>()
            .firstOrNull()
        if (cargoContractsExecutionError != null)
            return convertToCargoFullInfoError(cargoContractsExecutionError.error)

        // The filtered list held an ExecutionResult.Error, so first on the full results list
        // cannot come up empty.
        val cargoVisitsCountExecutionError = results
            .first { it is ExecutionResult.Error } as ExecutionResult.Error

        return convertToCargoFullInfoError(cargoVisitsCountExecutionError.error)
    }

    // The proposal cost result is left out of error checks
    private fun filterResultsForCheckError() =
        results.toMutableList().apply {
            // Works on a copy, so results keeps all four entries. After the removal, the contracts
            // result moves from index 3 to index 2, so the filtered list is scanned only by type
            // and never by the position constants.
            removeAt(PROPOSAL_COST_REQUEST_POSITION)
        }

    /**
     * Derives the route summary from operations. The first operation gives the loading city and
     * dates, the last gives the unloading ones, and the list size gives the node count. With a
     * single operation, both ends come from it; with operations null, all these fields are null.
     */
    private fun createCargo(cargoDetails: CargoDetails) =
        Cargo(
            id = cargoDetails.id,
            number = cargoDetails.info?.number,
            cityUnloading = cargoDetails.operations?.lastOrNull()?.city,
            trailerType = cargoDetails.requestInfo?.trailerType,
            tariff = cargoDetails.info?.paymentTerms?.cost,
            tariffWithVat = cargoDetails.info?.paymentTerms?.costWithVat,
            cityLoading = cargoDetails.operations?.firstOrNull()?.city,
            routeNodesCount = cargoDetails.operations?.size,
            dateLoading = cargoDetails.operations?.firstOrNull()?.planStartTime,
            dateUnloading = cargoDetails.operations?.lastOrNull()?.planStartTime,
            ticker = cargoDetails.info?.ticker,
            costPerKilometer = cargoDetails.routeInfo?.costPerKilometer,
            false,
            false,
            false,
            regionUnloadingFactor = cargoDetails.regionUnloadingFactor,
            loadingDisplayDate = cargoDetails.operations?.firstOrNull()?.dateTimeInterval?.displayName,
            unloadingDisplayDate = cargoDetails.operations?.lastOrNull()?.dateTimeInterval?.displayName,
            accruedBonuses = null,
            totalReviewPoints = cargoDetails.info?.totalReviewPoints,
            isFavorite = cargoDetails.info?.isFavorite,
        )

    private fun getCargoDetails() =
        (results[CARGO_DETAILS_REQUEST_POSITION] as CargoRequestExecutionResult.Success<CargoDetails>).data

    private fun getCargoVisitsCount() =
        (results[CARGO_VISITS_COUNT_REQUEST_POSITION] as ExecutionResult.Success<Int>).data

    /**
     * Uses a safe cast, so a failed or differently typed proposal-cost result yields null instead
     * of throwing.
     */
    private fun getProposalCost(): ProposalCost? =
        (results[PROPOSAL_COST_REQUEST_POSITION] as? CargoRequestExecutionResult.Success<ProposalCost>)?.data


    /**
     * Also a safe cast: any result that is not this Success type yields null contracts.
     */
    private fun getContracts() =
        (results[CONTRACTS_REQUEST_POSITION] as? CargoContractsExecutionResult.Success<List<Contract>>)?.data

    /**
     * Three overloads map each source error family to CargoFullInfoExecutionError. The compiler
     * picks one by the static type of the argument passed in getError.
     */
    private fun convertToCargoFullInfoError(error: ExecutionError) =
        CargoFullInfoExecutionResult.Error(
            when (error) {
                is ExecutionError.EmptyError -> CargoFullInfoExecutionError.EmptyError
                is ExecutionError.Expected -> CargoFullInfoExecutionError.Expected(error.data)
                is ExecutionError.Failure -> CargoFullInfoExecutionError.Failure(error.throwable)
            }
        )

    /**
     * Unlike the other two overloads, this when has an else branch, so any
     * CargoRequestExecutionError other than the three named kinds becomes EmptyError.
     */
    private fun convertToCargoFullInfoError(error: CargoRequestExecutionError) =
        CargoFullInfoExecutionResult.Error(
            when (error) {
                is CargoRequestExecutionError.Expected -> CargoFullInfoExecutionError.Expected(error.data)
                is CargoRequestExecutionError.Failure -> CargoFullInfoExecutionError.Failure(error.throwable)
                is CargoRequestExecutionError.CargosStatusError ->
                    CargoFullInfoExecutionError.CargoStatusError(error.errorType)
                else -> CargoFullInfoExecutionError.EmptyError
            }
        )

    private fun convertToCargoFullInfoError(error: CargoContractsExecutionError) =
        CargoFullInfoExecutionResult.Error(
            when (error) {
                is CargoContractsExecutionError.EmptyError -> CargoFullInfoExecutionError.EmptyError
                is CargoContractsExecutionError.Expected -> CargoFullInfoExecutionError.Expected(error.data)
                is CargoContractsExecutionError.Failure -> CargoFullInfoExecutionError.Failure(error.throwable)
                is CargoContractsExecutionError.CargoStatusError ->
                    CargoFullInfoExecutionError.CargoStatusError(error.errorType)
            }
        )
}
