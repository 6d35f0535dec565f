/*
 * Drives a map search screen: it restores the last query from the shared filter model, debounces
 * typed queries, searches addresses and points of sale, and publishes the hint, status and results
 * through one state flow. Each non-blank query cancels the previous search job, shows an
 * in-progress status, waits, then emits either found items or an empty status. A blank query emits
 * a blank status at once. The query is written back to the filter model on blank input or when
 * saveSearchPointsQuery is called.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.map.AddressData
import su.galrivex.cargoes.hansolofranchise.core.entities.map.PointOfSaleOnMap
import su.galrivex.cargoes.hansolofranchise.core.entities.map.PointOfSaleSearchRequest
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils.getString
import su.galrivex.cargoes.hansolofranchise.model.map.filters.MapFiltersModel
import su.galrivex.cargoes.hansolofranchise.ui.map.data.MapSearchData
import su.galrivex.cargoes.hansolofranchise.ui.map.data.MapSearchStatus

/**
 * mapFiltersModel supplies the restored query and category flags, and performs both searches.
 */
class MapSearchViewModel(
    private val mapFiltersModel: MapFiltersModel
) : ViewModel() {

    private var searchPointsQuery: String?
    private val mutableScreenState: MutableStateFlow<MapSearchScreenData>
    /**
     * At most one search job is kept; every new query cancels it before launching another.
     */
    private var searchPointsJob: Job? = null

    /**
     * Order matters here: the query is read before the state flow is built, so the first state
     * carries it, and the search starts last because its status updates read mutableScreenState.
     */
    init {
        searchPointsQuery = getSearchPointsQuery()
        mutableScreenState = MutableStateFlow(MapSearchScreenData(getSearchHint(), searchPointsQuery))
        // A restored query of only spaces passes the emptiness check and reaches searchPoints,
        // which then emits the Blank status and saves it.
        loadSearchPointsIfQueryNotEmpty()
    }

    fun observeScreenFlow(): StateFlow<MapSearchScreenData> = mutableScreenState.asStateFlow()

    fun onSearchQueryChanged(query: String) {
        searchPointsQuery = query
        searchPoints(query)
    }

    /**
     * Storing the query in the model lets the next instance restore it in init.
     */
    fun saveSearchPointsQuery() {
        mapFiltersModel.searchPointsQuery = searchPointsQuery
    }

    /**
     * When both flags are set, the favourites hint wins because it is checked first.
     */
    private fun getSearchHint(): String {
        val isFavouritesCategorySelected = mapFiltersModel.isFavouritesCategorySelected
        val isFuelStationCategorySelected = mapFiltersModel.isFuelStationCategorySelected

        return when {
            isFavouritesCategorySelected -> getString(R.string.hint_search_by_address_number_brand_and_name)
            isFuelStationCategorySelected -> getString(R.string.hint_search_by_address_number_brand)
            else -> getString(R.string.hint_search_by_address_and_name)
        }
    }

    private fun getSearchPointsQuery() = mapFiltersModel.searchPointsQuery

    private fun loadSearchPointsIfQueryNotEmpty() {
        val query = searchPointsQuery ?: ""
        if (query.isNotEmpty()) searchPoints(query)
    }

    private fun searchPoints(query: String) {
        if (query.isBlank()) {
            // A search still running for an earlier query would otherwise replace the Blank
            // status with its stale items.
            searchPointsJob?.cancel()
            // Clearing the field also overwrites the stored query with the blank text.
            saveSearchPointsQuery()
            sendSearchBlankStatus()
            return
        }
        searchPointsJob?.cancel()
        // Typing "a" then "ab" within 300 ms cancels the "a" job during its delay, so only "ab" is
        // searched; IsUnderway is shown before the delay.
        searchPointsJob = viewModelScope.launch {
            sendSearchIsUnderwayStatus()
            delay(SEARCH_DEBOUNCE_TIME_IN_MILLIS)
            val items = searchData(query)
            if (items.isNotEmpty()) sendSearchItems(items)
            else sendSearchEmptyStatus()
        }
    }

    // The first point of sale and the first address stay on top, the rest is sorted
    private suspend fun searchData(query: String) = coroutineScope {
        // Each async is awaited before the next starts, so the address search finishes before the
        // point-of-sale search begins.
        val addresses = async { searchAddress(query).toMutableList() }.await()
        val pointsOfSale = async { searchPointsOfSale(query).toMutableList() }.await()
        val items = mutableListOf<MapSearchData>()
        val mutableItems = mutableListOf<MapSearchData>()
        // With points P1, P2 and addresses A1, A2 the result is P1, A1, then P2 and A2 in sorted
        // order.
        if (pointsOfSale.isNotEmpty()) {
            items.add(pointsOfSale.removeAt(0))
            mutableItems.addAll(pointsOfSale)
        }
        if (addresses.isNotEmpty()) {
            items.add(addresses.removeAt(0))
            mutableItems.addAll(addresses)
        }
        items.addAll(sortSearchResult(mutableItems))
        items.toList()
    }

    internal suspend fun searchAddress(query: String): List<MapSearchData> {
        val addresses = mapFiltersModel.searchAddress(query)
        return addresses.mapNotNull { createSearchDataFromAddress(it) }
    }

    internal suspend fun searchPointsOfSale(query: String): List<MapSearchData> {
        val searchRequest = PointOfSaleSearchRequest(query)
        // Pagination gets 0 and MAX_POINTS; no further pages are requested here.
        val pagination = Pagination(0, MAX_POINTS)
        val pointsOfSale = mapFiltersModel.searchPointsOfSale(searchRequest, pagination)
        return pointsOfSale.mapNotNull { createSearchDataFromPointOfSale(it) }
    }

    private fun sendSearchIsUnderwayStatus() = with(mutableScreenState) {
        value = value.copy(searchStatus = MapSearchStatus.IsUnderway)
    }

    private fun sendSearchBlankStatus() = with(mutableScreenState) {
        searchPointsJob?.cancel()
        value = value.copy(searchStatus = MapSearchStatus.Blank, searchItems = emptyList())
    }

    private fun sendSearchEmptyStatus() = with(mutableScreenState) {
        value = value.copy(searchStatus = MapSearchStatus.Empty, searchItems = emptyList())
    }

    private fun sendSearchItems(items: List<MapSearchData>) = with(mutableScreenState) {
        value = value.copy(searchStatus = MapSearchStatus.Found, searchItems = items)
    }

    /**
     * Addresses without coordinates or text return null and are dropped by mapNotNull.
     */
    private fun createSearchDataFromAddress(data: AddressData): MapSearchData? {
        val location = data.coordinates ?: return null
        val address = data.address ?: return null
        val distance = data.distance
        return MapSearchData(address = address, coordinates = location, distance = distance)
    }

    private fun createSearchDataFromPointOfSale(pointOfSale: PointOfSaleOnMap): MapSearchData? {
        val id = pointOfSale.id ?: return null
        val location = pointOfSale.location ?: return null
        val name = getPointOfSaleName(pointOfSale) ?: return null
        // A missing address becomes an empty string, while a missing id, location or name drops
        // the point.
        val address = pointOfSale.address ?: ""
        val distance = pointOfSale.distance
        return MapSearchData(id = id, name = name, address = address, coordinates = location, distance = distance)
    }

    /**
     * With external code 12 and internal code 7 the two-number format is used; with only one code
     * the one-number format; with neither the plain name. A null name returns null.
     */
    private fun getPointOfSaleName(pointOfSale: PointOfSaleOnMap) = with(pointOfSale) {
        var name = name ?: return@with null
        val externalCode = externalCode ?: ""
        val internalCode = internalCode ?: ""
        when {
            externalCode.isNotEmpty() && internalCode.isNotEmpty() -> {
                name = getString(R.string.point_of_sale_name_with_numbers_format, name, externalCode, internalCode)
            }
            externalCode.isNotEmpty() -> {
                name = getString(R.string.point_of_sale_name_with_number_format, name, externalCode)
            }
            internalCode.isNotEmpty() -> {
                name = getString(R.string.point_of_sale_name_with_number_format, name, internalCode)
            }
        }
        name
    }

    private fun sortSearchResult(list: List<MapSearchData>): List<MapSearchData> {
        return when {
            // Kotlin's sortedBy orders null distances before all others. Without any distance,
            // items are ordered by name, using the address when the name is null or empty.
            list.any { it.distance != null } -> list.sortedBy { it.distance }
            else -> list.sortedBy { it.name.orEmpty().ifEmpty { it.address } }
        }
    }

    private companion object {
        /**
         * Debounce delay in milliseconds applied before each search.
         */
        const val SEARCH_DEBOUNCE_TIME_IN_MILLIS = 300L
        const val MAX_POINTS = 100
    }
}
