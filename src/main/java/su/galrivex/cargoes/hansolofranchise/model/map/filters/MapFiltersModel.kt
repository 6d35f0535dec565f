/*
 * Declares the map filter contract: suspend calls that fetch fuel and service filter data and
 * category lists, mutable selection state (filters, chosen service category, search text), and
 * searches for addresses and points of sale. Category lists are read through properties that the
 * refresh calls fill, and reset comes from ResettableModel.
 */
package su.galrivex.cargoes.hansolofranchise.model.map.filters

import su.galrivex.cargoes.hansolofranchise.core.entities.Coordinates
import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.SelectedFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.map.AddressData
import su.galrivex.cargoes.hansolofranchise.core.entities.map.FuelFiltersData
import su.galrivex.cargoes.hansolofranchise.core.entities.map.FuelTypeCategory
import su.galrivex.cargoes.hansolofranchise.core.entities.map.PointOfSaleOnMap
import su.galrivex.cargoes.hansolofranchise.core.entities.map.PointOfSaleSearchRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.map.ServiceCategory
import su.galrivex.cargoes.hansolofranchise.core.entities.map.ServiceFiltersData
import su.galrivex.cargoes.hansolofranchise.model.ResettableModel

interface MapFiltersModel: ResettableModel {
    /**
     * The result is nullable; the implementation in this document returns null when the repository
     * reports an error.
     */
    suspend fun refreshFuelFilters(): FuelFiltersData?
    suspend fun refreshServiceFilters(): ServiceFiltersData?
    suspend fun refreshFuelCategories()
    /**
     * Refresh calls return nothing, so callers read the results from fuelCategories and
     * serviceCategories, which stay null until a load returns a list.
     */
    suspend fun refreshServiceCategories()
    val fuelCategories: List<FuelTypeCategory>?
    val serviceCategories: List<ServiceCategory>?

    var selectedFilters: SelectedFilters
    var serviceCategoryIdSelected: String?
    var searchPointsQuery: String?

    suspend fun searchAddress(query: String): List<AddressData>

    /**
     * Besides the request and page, the implementation applies the stored coordinates, the
     * selected category id and the selected filters.
     */
    suspend fun searchPointsOfSale(
        searchRequest: PointOfSaleSearchRequest,
        pagination: Pagination,
    ): List<PointOfSaleOnMap>

    /**
     * Passing null clears the stored position, and later searches then run without coordinates.
     */
    fun setLastUserCoordinates(userCoordinates: Coordinates?)
    /**
     * Both flags depend on the loaded service categories and are false while those are null.
     */
    val isFuelStationCategorySelected: Boolean
    val isFavouritesCategorySelected: Boolean
}
