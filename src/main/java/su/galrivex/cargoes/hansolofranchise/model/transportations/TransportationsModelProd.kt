/*
 * Implements the transportation model by forwarding most calls unchanged to the transportations
 * repository, with obligatory requests served by the obligatory-cargo repository. Two methods add
 * logic: the combined load hands both repositories to a TransportationsDataLoadingLogic built for
 * that call, and the count runs a filter search and keeps only its total. No state is held besides
 * the two injected repositories.
 */
package su.galrivex.cargoes.hansolofranchise.model.transportations

import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.Site
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.TransportationItemsResponseDto
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.TransportationsData
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.model.obligatory_cargo.IObligatoryCargoRepository
import su.galrivex.cargoes.hansolofranchise.model.transportations.logic.TransportationsDataLoadingLogic
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TransportationsType
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.ChipFilter
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.TransportationsFilters
import su.galrivex.cargoes.hansolofranchise.ui.search_transportations.TransportationsSearchType

/**
 * Takes the concrete TransportationsRepository rather than the ITransportationsRepository
 * interface, while the obligatory-cargo side is given as an interface.
 */
class TransportationsModelProd(
    private val transportationsRepository: TransportationsRepository,
    private val obligatoryCargoRepository: IObligatoryCargoRepository
): TransportationsModel {
    override suspend fun getTransportations(
        transportationsType: TransportationsType,
        transportationStatuses: List<ChipFilter>,
        pagination: Pagination
    ): ExecutionResult<TransportationItemsResponseDto> {
        return transportationsRepository.getTransportations(transportationsType, transportationStatuses, pagination)
    }

    override suspend fun getObligatoryRequests(pagination: Pagination): ExecutionResult<TransportationItemsResponseDto> {
        return obligatoryCargoRepository.getObligatoryRequests(pagination)
    }

    override suspend fun getTransportationsAndObligatoryRequests(
        transportationsType: TransportationsType,
        transportationStatuses: List<ChipFilter>,
        pagination: Pagination
    ): ExecutionResult<TransportationsData> {
        // A new loading-logic object is created on each call with the request arguments and both
        // repositories, so nothing from one load is carried into the next through this model.
        return TransportationsDataLoadingLogic(
            transportationsType, transportationStatuses, pagination,
            transportationsRepository, obligatoryCargoRepository
        ).loadTransportationsData()
    }

    override suspend fun getTransportationStatuses(transportationsType: TransportationsType): ExecutionResult<List<ChipFilter>> {
        return transportationsRepository.getTransportationStatuses(transportationsType)
    }

    override suspend fun searchTransportations(
        searchType: TransportationsSearchType,
        pagination: Pagination
    ): ExecutionResult<TransportationItemsResponseDto> {
        return transportationsRepository.searchTransportations(searchType, pagination)
    }

    override suspend fun getTransportationsCount(filters: TransportationsFilters): ExecutionResult<Int> {
        // The filters are wrapped as a SearchByFilters search, so counting reuses
        // searchTransportations rather than a separate count call.
        val searchType = TransportationsSearchType.SearchByFilters(filters)
        // Only the total count is needed, so a single item is requested
        val pagination = Pagination(1, 1)

        // On success only totalCount is kept and the fetched item is dropped; for example, a
        // search whose response reports totalCount 42 yields Success(42). An Error is returned as
        // is, so the caller sees the search failure unchanged.
        return when (val result = transportationsRepository.searchTransportations(searchType, pagination)) {
            is ExecutionResult.Success -> ExecutionResult.Success(result.data.totalCount)
            is ExecutionResult.Error -> result
        }
    }

    override suspend fun getLoadingSites(): ExecutionResult<List<Site>> {
        return transportationsRepository.getLoadingSitesForTransportationsFilters()
    }

    override suspend fun getUnloadingSites(): ExecutionResult<List<Site>> {
        return transportationsRepository.getUnloadingSitesForTransportationsFilters()
    }

}
