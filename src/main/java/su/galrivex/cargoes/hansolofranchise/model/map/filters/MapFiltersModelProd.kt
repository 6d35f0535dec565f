/*
 * Implements the map filter model on top of MapRepository, holding the current filter selection
 * and caching the fuel and service category lists in memory. Searches go through
 * MapSearchFilterUtils with the stored coordinates, selected category and filters, so
 * setLastUserCoordinates and the selection fields take effect on the next search. A category list
 * reloads at most once per refresh window: a non-null load stamps an expiry ten minutes ahead, and
 * a null load leaves the expiry as it was, so the next call retries. reset drops every cached
 * value and restores the default selection.
 */
package su.galrivex.cargoes.hansolofranchise.model.map.filters

import org.joda.time.DateTime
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
import su.galrivex.cargoes.hansolofranchise.core.enums.PointOfSaleCategory
import su.galrivex.cargoes.hansolofranchise.core.results.multiservice.MultiserviceExecutionResult
import su.galrivex.cargoes.hansolofranchise.model.map.MapRepository
import su.galrivex.cargoes.hansolofranchise.model.map.filters.utils.MapFuelCategoryFilterUtils
import su.galrivex.cargoes.hansolofranchise.model.map.filters.utils.MapSearchFilterUtils
import su.galrivex.cargoes.hansolofranchise.model.map.filters.utils.MapServiceCategoryFilterUtils

class MapFiltersModelProd(
    private val repository: MapRepository,
) : MapFiltersModel {

    /**
     * These hold expiry instants, not last-update times; while one is in the future, its refresh
     * call returns early.
     */
    private var updatedTimeByFuelCategories: DateTime? = null
    private var updatedTime: DateTime? = null
    override var searchPointsQuery: String? = null

    private var lastUserCoordinates: Coordinates? = null
    override var serviceCategories: List<ServiceCategory>? = null
        private set
    private val searchFilterUtils = MapSearchFilterUtils(repository)
    private val serviceCategoryFilterUtils = MapServiceCategoryFilterUtils(repository)
    private val fuelCategoryFilterUtils = MapFuelCategoryFilterUtils(repository)
    /**
     * The default is the literal id "FuelStation"; isFuelStationCategorySelected is true only if a
     * loaded category has this id and the FuelStation code.
     */
    override var serviceCategoryIdSelected: String? = "FuelStation"
    override var selectedFilters: SelectedFilters = SelectedFilters()
        set(filters) {
            // Stores the result of filters.copy() rather than the passed instance.
            field = filters.copy()
        }
    override var fuelCategories: List<FuelTypeCategory>? = null
        private set

    override suspend fun searchAddress(query: String): List<AddressData> {
        return searchFilterUtils.searchAddress(lastUserCoordinates, query)
    }

    override suspend fun searchPointsOfSale(
        searchRequest: PointOfSaleSearchRequest,
        pagination: Pagination
    ): List<PointOfSaleOnMap> {
        return searchFilterUtils.searchPointsOfSale(
            userCoordinates = lastUserCoordinates,
            selectedCategoryId = serviceCategoryIdSelected,
            selectedFilters = selectedFilters,
            searchRequest = searchRequest,
            pagination = pagination,
        )
    }

    override suspend fun refreshFuelFilters(): FuelFiltersData? {
        val result = repository.getFuelFilters()
        // Not cached: each call goes to the repository, and an Error maps to null with no detail
        // kept.
        return when(result) {
            is MultiserviceExecutionResult.Success -> result.data
            is MultiserviceExecutionResult.Error -> null
        }
    }

    override suspend fun refreshServiceFilters(): ServiceFiltersData? {
        val result = repository.getServiceFilters()
        return when(result) {
            is MultiserviceExecutionResult.Success -> result.data
            is MultiserviceExecutionResult.Error -> null
        }
    }

    override suspend fun refreshServiceCategories() {
        // Example: a load at 12:00 sets the expiry to 12:10, so a call at 12:05 returns at once,
        // while a call at 12:10 or later reloads, because isAfterNow is then false.
        if (updatedTime?.isAfterNow == true) return

        // The list is overwritten before the check, so a null result replaces the cached list with
        // null.
        serviceCategories = serviceCategoryFilterUtils.loadServiceCategories()

        // The expiry stays null or already past, so the next call tries again.
        if (serviceCategories == null) return

        updatedTime = DateTime.now().plusMinutes(TIME_FOR_REFRESH_IN_MINUTES)
    }

    override suspend fun refreshFuelCategories() {
        // This uses its own expiry, so the fuel and service lists refresh independently of each
        // other.
        if (updatedTimeByFuelCategories?.isAfterNow == true) return

        fuelCategories = fuelCategoryFilterUtils.loadFuelCategories()

        if (fuelCategories == null) return

        updatedTimeByFuelCategories = DateTime.now().plusMinutes(TIME_FOR_REFRESH_IN_MINUTES)
    }

    override fun setLastUserCoordinates(userCoordinates: Coordinates?) {
        lastUserCoordinates = userCoordinates
    }

    /**
     * The selected id is matched against the loaded categories, so this is false until
     * serviceCategories is loaded, and also false when the matching category has another code.
     */
    override val isFuelStationCategorySelected: Boolean
        get() = serviceCategories?.any { it.id == serviceCategoryIdSelected && it.categoryCode == PointOfSaleCategory.FuelStation } ?: false
    override val isFavouritesCategorySelected: Boolean
        get() = serviceCategories?.any { it.id == serviceCategoryIdSelected && it.categoryCode == PointOfSaleCategory.Favourites } ?: false

    /**
     * Clearing both expiries makes the next refresh calls reload at once; the last assignment
     * passes through the copying setter.
     */
    override fun reset() {
        updatedTime = null
        updatedTimeByFuelCategories = null
        lastUserCoordinates = null
        searchPointsQuery = null
        serviceCategoryIdSelected = "FuelStation"
        serviceCategories = null
        fuelCategories = null
        selectedFilters = SelectedFilters()
    }

    private companion object {
        /**
         * Minutes added to the current time after a non-null load; both category lists share this
         * window.
         */
        @Deprecated("Для загрузки фильтров каждые 10 минут")
        const val TIME_FOR_REFRESH_IN_MINUTES = 10
    }
}
