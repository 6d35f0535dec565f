/*
 * Defines the transportation operations offered above the repositories: paged transportation and
 * obligatory-request lists, a combined load of both, status chips, paged search, a count for a
 * filter set, and loading and unloading site lists. Each suspending call wraps its outcome in an
 * ExecutionResult.
 */
package su.galrivex.cargoes.hansolofranchise.model.transportations

import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.Site
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.TransportationItemsResponseDto
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.TransportationsData
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TransportationsType
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.ChipFilter
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.TransportationsFilters
import su.galrivex.cargoes.hansolofranchise.ui.search_transportations.TransportationsSearchType

interface TransportationsModel {

    suspend fun getTransportations(
        transportationsType: TransportationsType,
        transportationStatuses: List<ChipFilter>,
        pagination: Pagination
    ): ExecutionResult<TransportationItemsResponseDto>

    /**
     * Takes only pagination, so no transportation type or status filter applies to obligatory
     * requests through this call.
     */
    suspend fun getObligatoryRequests(pagination: Pagination): ExecutionResult<TransportationItemsResponseDto>

    /**
     * Returns TransportationsData instead of the per-list response, letting one call supply both
     * transportations and obligatory requests.
     */
    suspend fun getTransportationsAndObligatoryRequests(
        transportationsType: TransportationsType,
        transportationStatuses: List<ChipFilter>,
        pagination: Pagination
    ): ExecutionResult<TransportationsData>

    suspend fun getTransportationStatuses(
        transportationsType: TransportationsType
    ): ExecutionResult<List<ChipFilter>>

    suspend fun searchTransportations(
        searchType: TransportationsSearchType,
        pagination: Pagination
    ): ExecutionResult<TransportationItemsResponseDto>

    /**
     * Yields only a number for the given filters, not the matching items themselves.
     */
    suspend fun getTransportationsCount(filters: TransportationsFilters): ExecutionResult<Int>

    suspend fun getLoadingSites(): ExecutionResult<List<Site>>

    suspend fun getUnloadingSites(): ExecutionResult<List<Site>>

}
