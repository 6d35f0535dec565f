/*
 * Declares the suspending data-access contract for transportations: paged lists filtered by type
 * and status chips, the status chips available for a type, paged search, and the option lists that
 * feed transportation filters. Every call returns an ExecutionResult rather than the bare data, so
 * callers handle failure as a value.
 */
package su.galrivex.cargoes.hansolofranchise.model.transportations

import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.Site
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.TransportationItemsResponseDto
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.response.DriversForTransportationsFiltersResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.ManagersForTransportationsFiltersResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.TrucksForTransportationsFiltersResponse
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TransportationsType
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.ChipFilter
import su.galrivex.cargoes.hansolofranchise.ui.search_transportations.TransportationsSearchType

interface ITransportationsRepository {

    /**
     * Takes status chips as ChipFilter values, the same type getTransportationStatuses returns, so
     * a caller can pass a chosen subset back in.
     */
    suspend fun getTransportations(
        transportationsType: TransportationsType,
        transportationStatuses: List<ChipFilter>,
        pagination: Pagination
    ): ExecutionResult<TransportationItemsResponseDto>

    suspend fun getTransportationStatuses(
        transportationsType: TransportationsType
    ): ExecutionResult<List<ChipFilter>>

    /**
     * Search takes a TransportationsSearchType instead of separate arguments; the model's count
     * lookup passes a filter-based variant of it here.
     */
    suspend fun searchTransportations(
        searchType: TransportationsSearchType,
        pagination: Pagination
    ): ExecutionResult<TransportationItemsResponseDto>

    suspend fun getDriversForTransportationsFilters(): ExecutionResult<DriversForTransportationsFiltersResponse>

    suspend fun getManagersForTransportationsFilters(): ExecutionResult<ManagersForTransportationsFiltersResponse>

    /**
     * Loading and unloading sites come from two separate calls that share the same List<Site>
     * result shape.
     */
    suspend fun getLoadingSitesForTransportationsFilters(): ExecutionResult<List<Site>>

    suspend fun getUnloadingSitesForTransportationsFilters(): ExecutionResult<List<Site>>

    suspend fun getTrucksForTransportationsFilters(): ExecutionResult<TrucksForTransportationsFiltersResponse>

}
