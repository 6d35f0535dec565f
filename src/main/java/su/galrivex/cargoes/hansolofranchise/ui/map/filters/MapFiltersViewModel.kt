/*
 * Base view model for map filter screens that reads and writes filter state held in a
 * MapFiltersModel. Selected filters and the selected service category id live in the model, while
 * fuel and service filter data are cached in this instance once the model returns them.
 * loadFilters fills that cache, so getFuelFiltersData and getServiceFiltersData return null until
 * it has run.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.filters

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import su.galrivex.cargoes.hansolofranchise.core.entities.PriceFilter
import su.galrivex.cargoes.hansolofranchise.core.entities.SelectedFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.map.FuelFiltersData
import su.galrivex.cargoes.hansolofranchise.core.entities.map.ServiceCategory
import su.galrivex.cargoes.hansolofranchise.core.entities.map.ServiceFiltersData
import su.galrivex.cargoes.hansolofranchise.core.enums.PointOfSaleCategory
import su.galrivex.cargoes.hansolofranchise.model.map.filters.MapFiltersModel

abstract class MapFiltersViewModel(
    private val mapFiltersModel: MapFiltersModel
) : ViewModel() {

    protected val selectedFilters: SelectedFilters
        get() = mapFiltersModel.selectedFilters

    /**
     * Favourites is dropped here, so getServiceCategoryNameSelected returns null when the selected
     * id belongs to Favourites or when categories are not yet loaded.
     */
    protected val serviceCategories: List<ServiceCategory>?
        get() = mapFiltersModel.serviceCategories?.filter { it.categoryCode != PointOfSaleCategory.Favourites }

    protected var serviceCategoryIdSelected: String?
        get() = mapFiltersModel.serviceCategoryIdSelected
        set(value) { mapFiltersModel.serviceCategoryIdSelected = value }

    private var fuelFiltersData: FuelFiltersData? = null

    fun getFuelFiltersData(): FuelFiltersData? = fuelFiltersData

    private var serviceFiltersData: ServiceFiltersData? = null

    fun getServiceFiltersData(): ServiceFiltersData? = serviceFiltersData

    protected fun updateSelectedFilters(filters: SelectedFilters) {
        mapFiltersModel.selectedFilters = filters
    }

    protected fun getServiceCategoryNameSelected(): String? {
        val categories = serviceCategories
        val idSelected = serviceCategoryIdSelected
        return categories?.firstOrNull { it.id == idSelected }?.name
    }

    protected suspend fun loadFilters() {
        coroutineScope {
            // Each async is awaited before the next one starts, so the three refreshes run one
            // after another; an exception in one skips the later ones and leaves coroutineScope.
            async { refreshFuelFilters() }.await()
            async { refreshServiceFilters() }.await()
            async { refreshServiceCategories() }.await()
        }
    }

    fun resetPriceFilterIfNeed() {
        val filters = selectedFilters
        // The price filter is replaced with a default PriceFilter only when it is active and at
        // least one fuel category is selected; otherwise the filters stay unchanged.
        if (filters.priceFilter.isActivated() && filters.fuelCategoryIds.isNotEmpty()) {
            updateSelectedFilters(filters.copy(priceFilter = PriceFilter()))
        }
    }

    private suspend fun refreshFuelFilters() {
        // The model is not called again once data is cached; a null result leaves the cache empty,
        // so the next load retries.
        if (fuelFiltersData != null) return
        fuelFiltersData = mapFiltersModel.refreshFuelFilters()
    }

    private suspend fun refreshServiceFilters() {
        if (serviceFiltersData != null) return
        serviceFiltersData = mapFiltersModel.refreshServiceFilters()
    }

    /**
     * Categories are not cached in this class, so every loadFilters call refreshes them in the
     * model.
     */
    private suspend fun refreshServiceCategories() {
        mapFiltersModel.refreshServiceCategories()
    }

}
