/*
 * Fetches the available drivers, trailers and trucks for one cargo under a contract at the same
 * time, then merges them into one CargoInfoForContract or returns the first error. loadData starts
 * three repository calls in a coroutine scope and stores their awaited results in the shared
 * results list. The private helpers read that list by fixed position, so loadData must fill it
 * before any helper runs.
 */
package su.galrivex.cargoes.hansolofranchise.model.cargos

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoInfoForContract
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.response.GetDriversForCargoContractResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.GetTrailersForCargoContractResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.GetTrucksForCargoContractResponse

class GetCargoInfoForContractLogic(
    private val contractId: String,
    private val cargoId: String,
    private val cargosRepository: ICargosRepository
) {

    /**
     * Holds the latest batch in request order and starts empty. The position constants index into
     * it.
     */
    private var results: List<ExecutionResult<*>> = emptyList()

    suspend fun loadData(): ExecutionResult<CargoInfoForContract> = coroutineScope {
        val requests = mutableListOf<Deferred<ExecutionResult<*>>>()
        // All three requests share the same page window and the same null search query.
        val pagination = Pagination(cursorStart = 1, cursorEnd = 16)
        val searchQuery = null

        // Requests run in parallel; their positions in the list identify the results
        requests.add(DRIVERS_REQUEST_POSITION, async { cargosRepository.getAvailableDriversForCargoContract(contractId, cargoId, null, searchQuery, pagination) })
        requests.add(TRAILERS_REQUEST_POSITION, async { cargosRepository.getAvailableTrailersForCargoContract(contractId, cargoId, null, searchQuery, pagination) })
        requests.add(TRUCKS_REQUEST_POSITION, async { cargosRepository.getAvailableTrucksForCargoContract(contractId, cargoId, searchQuery, pagination) })

        // awaitAll keeps the order of requests, so each result sits at its request's position. If
        // a repository call throws instead of returning an Error, the exception cancels the scope
        // and leaves loadData.
        results = requests.awaitAll()

        return@coroutineScope if (isLoadedWithError()) {
            // The non-null assertion holds because isLoadedWithError found an Error. If several
            // calls fail, the one at the lowest position wins, so a drivers error beats a trucks
            // error.
            getError()!!
        } else {
            ExecutionResult.Success(createCargoInfoForContract())
        }
    }

    private fun isLoadedWithError(): Boolean {
        return results.any { it is ExecutionResult.Error }
    }

    private fun getError(): ExecutionResult.Error? {
        return results.firstOrNull { it is ExecutionResult.Error } as? ExecutionResult.Error
    }

    /**
     * These casts are unchecked for the generic type. They are reached only after every slot was
     * found not to be an Error.
     */
    private fun getDriversResult(): ExecutionResult.Success<GetDriversForCargoContractResponse> {
        return results[DRIVERS_REQUEST_POSITION] as ExecutionResult.Success<GetDriversForCargoContractResponse>
    }

    private fun getTrailersResult(): ExecutionResult.Success<GetTrailersForCargoContractResponse> {
        return results[TRAILERS_REQUEST_POSITION] as ExecutionResult.Success<GetTrailersForCargoContractResponse>
    }

    private fun getTrucksResult(): ExecutionResult.Success<GetTrucksForCargoContractResponse> {
        return results[TRUCKS_REQUEST_POSITION] as ExecutionResult.Success<GetTrucksForCargoContractResponse>
    }

    private fun createCargoInfoForContract(): CargoInfoForContract {
        val driversResponse: GetDriversForCargoContractResponse = getDriversResult().data
        val truckResponse: GetTrucksForCargoContractResponse = getTrucksResult().data
        val trailersResponse: GetTrailersForCargoContractResponse = getTrailersResult().data

        // A missing total counts as zero and a missing list as empty.
        val driversCount = driversResponse.totalCount ?: 0
        val trailersCount = trailersResponse.totalCount ?: 0
        val truckCount = truckResponse.totalCount ?: 0

        val driversList = driversResponse.drivers ?: emptyList()
        val truckList = truckResponse.trucks ?: emptyList()
        val trailersList = trailersResponse.trailers ?: emptyList()

        // An item is preselected only when its total is exactly 1. A total of 1 with drivers [d]
        // gives d, a total of 3 gives null, and a total of 1 with an empty list also gives null.
        return CargoInfoForContract(
            driversCount,
            trailersCount,
            truckCount,
            if (driversCount == 1) driversList.firstOrNull() else null,
            if (trailersCount == 1) trailersList.firstOrNull() else null,
            if (truckCount == 1) truckList.firstOrNull() else null
        )
    }

    /**
     * The values must follow the order of the add calls. Each add inserts at an index no larger
     * than the list size, so reordering the calls would throw IndexOutOfBoundsException.
     */
    private companion object {
        const val DRIVERS_REQUEST_POSITION = 0
        const val TRAILERS_REQUEST_POSITION = 1
        const val TRUCKS_REQUEST_POSITION = 2
    }
}
