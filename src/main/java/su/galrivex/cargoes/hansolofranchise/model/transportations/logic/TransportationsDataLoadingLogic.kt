/*
 * Loads one page of transportations from the repository and, when no status filter is chosen for
 * the ACTIVE type, also loads obligatory requests at the same time and merges both into one
 * TransportationsData. loadTransportationsData picks the path. The concurrent path stores the
 * awaited results in the results field and then reads them back by the index recorded when each
 * request was queued. An error from any request is returned unchanged. Otherwise each success is
 * unwrapped into the combined data.
 */
package su.galrivex.cargoes.hansolofranchise.model.transportations.logic

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.TransportationItemsResponseDto
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.TransportationsData
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.model.obligatory_cargo.IObligatoryCargoRepository
import su.galrivex.cargoes.hansolofranchise.model.transportations.ITransportationsRepository
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TransportationsType
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.ChipFilter

class TransportationsDataLoadingLogic(
    private val transportationsType: TransportationsType,
    private val transportationStatuses: List<ChipFilter>,
    private val pagination: Pagination,
    private val transportationsRepository: ITransportationsRepository,
    private val obligatoryCargoRepository: IObligatoryCargoRepository,
) {
    // Results of the parallel requests, addressed by the index each request was added at
    private var results: List<ExecutionResult<TransportationItemsResponseDto>> = emptyList()

    /**
     * The concurrent path runs only for an empty status list with type ACTIVE. For example, ACTIVE
     * with one chip selected takes the single-request path.
     */
    suspend fun loadTransportationsData(): ExecutionResult<TransportationsData> {
        return if (!needObligatoryRequests(transportationStatuses, transportationsType)) {
            loadTransportations()
        } else {
            loadAllTypeTransportation()
        }
    }

    /**
     * Both requests are children of coroutineScope, so this suspends until both finish. If either
     * coroutine throws instead of returning an Error result, awaitAll rethrows and the sibling is
     * cancelled.
     */
    private suspend fun loadAllTypeTransportation() = coroutineScope {
        val requests = mutableListOf<Deferred<ExecutionResult<TransportationItemsResponseDto>>>()
        // The index is read before add, so it equals the request's position in the list: 0 here
        // and 1 for the obligatory request.
        val transportationRequestsIndex = requests.size
        requests.add(
            async {
                getTransportations(
                    transportationsType,
                    transportationStatuses,
                    pagination,
                )
            },
        )
        val obligatoryRequestsIndex = requests.size
        requests.add(
            async {
                getObligatoryRequests()
            },
        )
        // results must be assigned before createTransportationsData runs, because that method
        // reads the field by index.
        results = requests.awaitAll()
        // The first Error in request order wins. If both requests fail, the transportation error
        // is returned and the obligatory one is dropped.
        val result = results.find { it is ExecutionResult.Error }
        return@coroutineScope if (result != null) {
            // The Error is passed on as the wider result type without carrying any data.
            result as ExecutionResult<TransportationsData>
        } else {
            ExecutionResult.Success(
                createTransportationsData(transportationRequestsIndex, obligatoryRequestsIndex),
            )
        }
    }

    private fun createTransportationsData(transportationRequestsIndex: Int, obligatoryRequestsIndex: Int) =
        TransportationsData(
            transportations = getTransportationResultData(transportationRequestsIndex),
            obligatoryRequests = getObligatoryRequestsResultData(obligatoryRequestsIndex),
        )

    /**
     * Only the repository's transportation request runs here, and an Error result is returned as
     * it is.
     */
    private suspend fun loadTransportations(): ExecutionResult<TransportationsData> {
        val result = getTransportations(
            transportationsType,
            transportationStatuses,
            pagination,
        )
        // obligatoryRequests is left unset in this branch.
        return when (result) {
            is ExecutionResult.Success -> ExecutionResult.Success(
                TransportationsData(
                    transportations = result.data,
                ),
            )
            is ExecutionResult.Error -> result
        }
    }

    /**
     * The cast holds only because the caller has already checked that no result is an Error.
     * Called before results is filled, the index lookup would fail.
     */
    private fun getObligatoryRequestsResultData(resultIndex: Int): TransportationItemsResponseDto {
        return (results[resultIndex] as ExecutionResult.Success<TransportationItemsResponseDto>).data
    }

    private fun getTransportationResultData(resultIndex: Int): TransportationItemsResponseDto {
        return (results[resultIndex] as ExecutionResult.Success<TransportationItemsResponseDto>).data
    }

    private suspend fun getTransportations(
        transportationsType: TransportationsType,
        transportationStatuses: List<ChipFilter>,
        pagination: Pagination,
    ): ExecutionResult<TransportationItemsResponseDto> =
        transportationsRepository.getTransportations(
            transportationsType,
            transportationStatuses,
            pagination,
        )

    private suspend fun getObligatoryRequests(): ExecutionResult<TransportationItemsResponseDto> {
        // The page is built from 0 and the display count read from the repository, so the request
        // size follows that count.
        val count = obligatoryCargoRepository.getObligatoryRequestsDisplayCount()
        val obligatoryCargoPagination = Pagination(0, count)
        return obligatoryCargoRepository.getObligatoryRequests(obligatoryCargoPagination)
    }

    /**
     * Both conditions must hold. A non-empty status list, or any type other than ACTIVE, skips the
     * obligatory request.
     */
    private fun needObligatoryRequests(
        transportationStatuses: List<ChipFilter>,
        transportationsType: TransportationsType,
    ) = transportationStatuses.isEmpty() && transportationsType == TransportationsType.ACTIVE
}
