/*
 * Builds request bodies for the transportation list and its two kinds of search, sends them
 * through the API gateway of the injected retrofit factory, and hands back ExecutionResult values.
 * Listing and searching go through sendData, while the lookups that fill the filter screen (sites,
 * drivers, trucks, managers) go through readData. Status chips come from group filters that are
 * fetched on first use and kept in this instance, so later calls skip the network. The plain list
 * and the filter search both call getTransportations but send different filter groups: the plain
 * groups for listing and the Search variants for filtering.
 */
package su.galrivex.cargoes.hansolofranchise.model.transportations

import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.PlacementType
import su.galrivex.cargoes.hansolofranchise.core.entities.Site
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.TransportationItemsResponseDto
import su.galrivex.cargoes.hansolofranchise.core.network.executors.APIRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.PeriodRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.TransportationsRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.TransportationsRequestBodyFilters
import su.galrivex.cargoes.hansolofranchise.data.api.request.TransportationsSearchRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.TransportationsSearchRequestBodyFilters
import su.galrivex.cargoes.hansolofranchise.data.api.response.DriversForTransportationsFiltersResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.ManagersForTransportationsFiltersResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.SitesResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.TrucksForTransportationsFiltersResponse
import su.galrivex.cargoes.hansolofranchise.data.constants.TransportationsFilterGroup
import su.galrivex.cargoes.hansolofranchise.di.IRetrofitFactory
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TransportationPaymentFilter
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TransportationsType
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.ChipFilter
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.GroupFilter
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.TransportationsFilters
import su.galrivex.cargoes.hansolofranchise.ui.search_transportations.TransportationsSearchType

class TransportationsRepository(
    private val retrofitFactory: IRetrofitFactory
) : ITransportationsRepository {
    /**
     * Each repository builds its own executor instead of receiving one, so every call here goes
     * through the same instance.
     */
    private val apiRequestExecutor = APIRequestExecutor()
    /**
     * Holds the fetched group filters, and an empty list means they have not been loaded yet. If
     * the server returns an empty list, the emptiness check stays true and every call fetches
     * again.
     */
    private var groupFilters = emptyList<GroupFilter>()

    override suspend fun getTransportations(
        transportationsType: TransportationsType,
        transportationStatuses: List<ChipFilter>,
        pagination: Pagination
    ): ExecutionResult<TransportationItemsResponseDto> {
        // Chips whose value is null are dropped, so three chips with one null value send two
        // status names.
        val statusNames = transportationStatuses.mapNotNull { it.value }

        val requestBody = createTransportationsRequestBody(transportationsType, statusNames, pagination)

        return apiRequestExecutor.sendData {
            retrofitFactory.apiGateway.getTransportations(requestBody)
        }
    }

    override suspend fun getTransportationStatuses(transportationsType: TransportationsType): ExecutionResult<List<ChipFilter>> {
        // Group filters are loaded once and cached
        if (groupFilters.isEmpty()) {
            val groupFiltersResult = apiRequestExecutor.sendData {
                retrofitFactory.apiGateway.getGroupFilters()
            }

            // On error the executor's result is returned at once and the cache stays empty, so the
            // next call retries the fetch. On success the cache is filled before the lookup below.
            with(groupFiltersResult) {
                when (this) {
                    is ExecutionResult.Success -> groupFilters = data
                    is ExecutionResult.Error -> return this
                }
            }
        }

        // This uses the same group mapping as createTransportationsRequestBody, so the chips shown
        // match the group the list request sends.
        val groupFilter = getGroupFilter(transportationsType)

        // A type with no matching group still gives Success, with an empty chip list rather than
        // an error.
        return ExecutionResult.Success(groupFilter?.filters ?: emptyList())
    }

    override suspend fun searchTransportations(
        searchType: TransportationsSearchType,
        pagination: Pagination
    ): ExecutionResult<TransportationItemsResponseDto> {
        // The filter search goes to the general getTransportations endpoint with a full filter
        // body, and the number search goes to a separate endpoint with a body that holds only the
        // search text.
        val transportationsResult = with(searchType) {
            when (this) {
                is TransportationsSearchType.SearchByFilters -> searchTransportationsByFilters(
                    filters,
                    pagination
                )

                is TransportationsSearchType.SearchByNumber -> searchTransportationsByNumber(
                    number,
                    pagination
                )
            }
        }

        return transportationsResult
    }

    /**
     * The sites are unwrapped from SitesResponse so callers get a plain list. Unloading sites
     * below are handled the same way.
     */
    override suspend fun getLoadingSitesForTransportationsFilters(): ExecutionResult<List<Site>> {
        val sitesResult = apiRequestExecutor.readData {
            retrofitFactory.apiGateway.getLoadingSitesForTransportationsFilters()
        }

        return getSitesResultFromResponse(sitesResult)
    }

    override suspend fun getUnloadingSitesForTransportationsFilters(): ExecutionResult<List<Site>> {
        val sitesResult = apiRequestExecutor.readData {
            retrofitFactory.apiGateway.getUnloadingSitesForTransportationsFilters()
        }

        return getSitesResultFromResponse(sitesResult)
    }

    /**
     * Drivers, trucks and managers are returned as the raw response objects, with no unwrapping.
     */
    override suspend fun getDriversForTransportationsFilters(): ExecutionResult<DriversForTransportationsFiltersResponse> {
        return apiRequestExecutor.readData {
            retrofitFactory.apiGateway.getDriversForTransportationsFilters()
        }
    }

    override suspend fun getTrucksForTransportationsFilters(): ExecutionResult<TrucksForTransportationsFiltersResponse> {
        return apiRequestExecutor.readData {
            retrofitFactory.apiGateway.getTrucksForTransportationsFilters()
        }
    }

    override suspend fun getManagersForTransportationsFilters(): ExecutionResult<ManagersForTransportationsFiltersResponse> {
        return apiRequestExecutor.readData {
            retrofitFactory.apiGateway.getManagersForTransportationsFilters()
        }
    }

    private suspend fun searchTransportationsByFilters(
        filters: TransportationsFilters,
        pagination: Pagination
    ): ExecutionResult<TransportationItemsResponseDto> {
        val requestBody = createRequestBodyForSearchByFilters(filters, pagination)

        val transportationsResult = apiRequestExecutor.sendData {
            retrofitFactory.apiGateway.getTransportations(requestBody)
        }

        return transportationsResult
    }

    private suspend fun searchTransportationsByNumber(
        number: String,
        pagination: Pagination
    ): ExecutionResult<TransportationItemsResponseDto> {
        val requestBody = createRequestBodyForSearchByNumber(number, pagination)

        val transportationsResult = apiRequestExecutor.sendData {
            retrofitFactory.apiGateway.searchTransportationsByNumber(requestBody)
        }

        return transportationsResult
    }

    /**
     * isActualOnly is always true and placementType is always FixedPrice, and the statuses are the
     * names taken from the chip values. The pagination cursors become from and to.
     */
    private fun createTransportationsRequestBody(
        transportationsType: TransportationsType,
        transportationStatusNames: List<String>,
        pagination: Pagination
    ) = TransportationsRequestBody(
        filters = TransportationsRequestBodyFilters(
            isActualOnly = true,
            statuses = transportationStatusNames,
            filterGroup = getFilterGroup(transportationsType),
            placementType = PlacementType.FixedPrice
        ),
        from = pagination.cursorStart,
        to = pagination.cursorEnd
    )

    /**
     * Optional filters are passed as they are, so an unset site, driver, truck or manager goes as
     * null. A site is sent by its value and a manager by its id, and the period is always wrapped
     * even when both ends are null.
     */
    private fun createRequestBodyForSearchByFilters(
        filters: TransportationsFilters,
        pagination: Pagination
    ) = TransportationsRequestBody(
        filters = TransportationsRequestBodyFilters(
            isActualOnly = true,
            filterGroup = getFilterGroupForSearch(filters.transportationsType),
            loadingCity = filters.loadingSite?.value,
            unloadingCity = filters.unloadingSite?.value,
            driver = filters.driver,
            truckRegistrationNumber = filters.truck,
            managerId = filters.manager?.id,
            period = PeriodRequestBody(
                periodStart = filters.periodStart,
                periodEnd = filters.periodEnd
            ),
            placementType = PlacementType.FixedPrice,
            expressPayment = when(filters.paymentFilter) {
                // The three-state payment filter becomes a nullable Boolean: STANDARD sends false,
                // EXPRESS sends true, and DEFAULT sends null.
                TransportationPaymentFilter.STANDARD -> false
                TransportationPaymentFilter.EXPRESS -> true
                TransportationPaymentFilter.DEFAULT -> null
            },
            isFuelAfterLoading = filters.isFuelAfterLoading
        ),
        from = pagination.cursorStart,
        to = pagination.cursorEnd
    )

    /**
     * For a search by number, statuses is always an explicit empty list and the number goes in
     * search, alongside the same actual-only flag and pagination cursors.
     */
    private fun createRequestBodyForSearchByNumber(
        number: String,
        pagination: Pagination
    ) = TransportationsSearchRequestBody(
        filters = TransportationsSearchRequestBodyFilters(
            isActualOnly = true,
            search = number,
            statuses = emptyList()
        ),
        from = pagination.cursorStart,
        to = pagination.cursorEnd
    )

    /**
     * Success keeps only the sites list from the response, and an Error is passed on unchanged.
     */
    private fun getSitesResultFromResponse(
        sitesResult: ExecutionResult<SitesResponse>
    ): ExecutionResult<List<Site>> {
        return when (sitesResult) {
            is ExecutionResult.Success -> {
                val sites = sitesResult.data.sites

                ExecutionResult.Success(sites)
            }
            is ExecutionResult.Error -> {
                sitesResult
            }
        }
    }

    /**
     * A cached group matches when its value equals the name of the mapped filter group, ignoring
     * case. For example, a name of Active matches a value of ACTIVE or active. If none matches,
     * the result is null.
     */
    private fun getGroupFilter(transportationsType: TransportationsType): GroupFilter? {
        val filterGroupName = getFilterGroup(transportationsType).name

        return groupFilters.find { groupFilter ->
            groupFilter.value.equals(filterGroupName, ignoreCase = true)
        }
    }

    /**
     * Each list type maps to its plain filter group, and this mapping feeds both the list request
     * body and the status lookup.
     */
    private fun getFilterGroup(transportationsType: TransportationsType) = when(transportationsType) {
        TransportationsType.ACTIVE -> TransportationsFilterGroup.Active
        TransportationsType.COMPLETED -> TransportationsFilterGroup.Completed
        TransportationsType.CANCELED -> TransportationsFilterGroup.Canceled
    }

    /**
     * This is used only for the filter search, which sends the Search variant of the group for the
     * chosen type rather than the plain one.
     */
    private fun getFilterGroupForSearch(transportationsType: TransportationsType) =
        when(transportationsType) {
            TransportationsType.ACTIVE -> TransportationsFilterGroup.SearchActive
            TransportationsType.COMPLETED -> TransportationsFilterGroup.SearchCompleted
            TransportationsType.CANCELED -> TransportationsFilterGroup.SearchCanceled
        }
}
