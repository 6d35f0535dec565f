/*
 * Runs address searches and point-of-sale searches through the map repository and returns their
 * items as plain lists, with any Error result turned into an empty list. Each address result is
 * given a straight-line distance from the user, computed with Android's Location. Point-of-sale
 * requests are built from the selected category and filters, then given the user's location, the
 * search data and the pagination cursor. Neither method keeps state between calls; each works only
 * from its arguments and the repository.
 */
package su.galrivex.cargoes.hansolofranchise.model.map.filters.utils

import android.location.Location
import su.galrivex.cargoes.hansolofranchise.core.entities.Coordinates
import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.SelectedFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.map.AddressData
import su.galrivex.cargoes.hansolofranchise.core.entities.map.PointOfSaleOnMap
import su.galrivex.cargoes.hansolofranchise.core.entities.map.PointOfSaleSearchRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.map.PointsOfSaleFilterRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.map.PointsOfSaleRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.map.SearchAddressRequest
import su.galrivex.cargoes.hansolofranchise.core.results.multiservice.MultiserviceExecutionResult
import su.galrivex.cargoes.hansolofranchise.model.map.MapRepository

class MapSearchFilterUtils(
    private val repository: MapRepository
) {

    /**
     * Only the query goes into the request. The user coordinates are used afterwards to fill each
     * address's distance, which stays null when either the user or the address has no coordinates.
     */
    suspend fun searchAddress(
        userCoordinates: Coordinates?,
        query: String
    ): List<AddressData> {
        val request = SearchAddressRequest(addressFilter = query)
        return when (val result = repository.searchAddress(request)) {
            is MultiserviceExecutionResult.Error -> emptyList()
            is MultiserviceExecutionResult.Success -> {
                val addressSearchResult = result.data
                val addresses = addressSearchResult.items.orEmpty()
                addresses.map { address ->
                    val distance = calculateDistanceInMeters(userCoordinates, address.coordinates)
                    // The copy keeps every other address field as received and replaces only the
                    // distance.
                    address.copy(distance = distance)
                }
            }
        }
    }
    suspend fun searchPointsOfSale(
        userCoordinates: Coordinates?,
        selectedCategoryId: String?,
        selectedFilters: SelectedFilters,
        searchRequest: PointOfSaleSearchRequest?,
        pagination: Pagination
    ): List<PointOfSaleOnMap> {
        // The filter request built from the category and filters is then copied with a new
        // location and search data, so these two fields always come from this call's arguments and
        // not from the builder.
        val requestFilters = getPointsOfSaleFiltersRequest(
            selectedCategoryId = selectedCategoryId,
            filters = selectedFilters
        ).copy(
            location = userCoordinates,
            searchData = searchRequest
        )

        // The from and to values are the pagination cursor's start and end, passed through
        // unchanged.
        val request = PointsOfSaleRequest(
            filters = requestFilters,
            from = pagination.cursorStart,
            to = pagination.cursorEnd
        )

        return when (val result = repository.getPointsOfSale(request)) {
            is MultiserviceExecutionResult.Success -> {
                result.data.items.orEmpty()
            }

            is MultiserviceExecutionResult.Error -> {
                emptyList()
            }
        }
    }
    private fun getPointsOfSaleFiltersRequest(
        selectedCategoryId: String?,
        filters: SelectedFilters
    ): PointsOfSaleFilterRequest {
        return PointsOfSaleFilterRequest.build(selectedCategoryId, filters)
    }
    private fun calculateDistanceInMeters(
        userCoordinates: Coordinates?,
        pointCoordinates: Coordinates?
    ): Double? {
        if (userCoordinates == null) return null
        if (pointCoordinates == null) return null

        val userLocation = Location("")
        userLocation.latitude = userCoordinates.latitude
        userLocation.longitude = userCoordinates.longitude

        val pointLocation = Location("")
        pointLocation.latitude = pointCoordinates.latitude
        pointLocation.longitude = pointCoordinates.longitude

        // Only latitude and longitude are set on each Location; distanceTo gives meters as a
        // Float, which is widened to Double here.
        return userLocation.distanceTo(pointLocation).toDouble()
    }
}
