/*
 * Builds the top-level filter rows from the chosen service category and the user's selected filter
 * ids. generateList calls one factory per row in a fixed order and drops the rows whose factory
 * returns null. So which rows appear depends only on serviceCategoryIdSelected: the fuel rows need
 * "FuelStation", the service-method-by-service row needs any other non-null id except
 * "Favourites", and "Favourites" hides the recommended switch. Rows that summarise a choice match
 * the selected ids against the loaded filter data and join the matching display names into one
 * string.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.filters.generators

import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyContentType
import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.SelectedFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.map.FuelFiltersData
import su.galrivex.cargoes.hansolofranchise.core.entities.map.ServiceFiltersData
import su.galrivex.cargoes.hansolofranchise.ui.map.filters.FilterItemData
import su.galrivex.cargoes.hansolofranchise.ui.map.filters.FilterItemValues

class MainFiltersGenerator(
    private val fuelFiltersData: FuelFiltersData,
    private val serviceFiltersData: ServiceFiltersData,
    private val selectedFilters: SelectedFilters,
    private val serviceCategoryNameSelected: String?,
    private val serviceCategoryIdSelected: String?
) {

    fun generateList(): List<LazyListItem> {
        // The order of arguments is the order of rows on screen; with no category selected, the
        // result holds the recommended switch, the partner switch and the service category row.
        return listOfNotNull(
            createOnlyRecommendedListItem(),
            createPartnerListItem(),
            createServiceCategoryListItem(),
            createFuelCategoriesListItem(),
            createBrandListItem(),
            createServiceMethodByFuelListItem(),
            createServiceMethodByServiceListItem()
        )
    }

    private fun createOnlyRecommendedListItem(): LazyListItem? {
        if (isFavouritesCategorySelected()) {
            return null
        }

        val data = FilterItemData(
            displayName = FilterItemValues.OnlyRecommended.title
        )
        return LazyListItem(
            type = LazyContentType.Switch,
            id = FilterItemValues.OnlyRecommended.name,
            content = data
        )
    }

    private fun createPartnerListItem(): LazyListItem? {
        // This switch is present for every category, and it is the only row here that sets spacer.
        val data = FilterItemData(
            displayName = FilterItemValues.OnlyFuelStationsWithBonuses.title,
            spacer = true
        )
        return LazyListItem(
            type = LazyContentType.Switch,
            id = FilterItemValues.OnlyFuelStationsWithBonuses.name,
            content = data
        )
    }

    private fun createServiceCategoryListItem(): LazyListItem? {
        // The summary is the category name exactly as passed in, and it is null when no name was
        // given.
        val data = FilterItemData(
            displayName = FilterItemValues.ServiceCategories.title,
            selectedValues = serviceCategoryNameSelected
        )
        return LazyListItem(
            type = LazyContentType.Item,
            id = FilterItemValues.ServiceCategories.name,
            content = data
        )
    }

    private fun createFuelCategoriesListItem(): LazyListItem? {
        // The fuel categories, brand and fuel service-method rows all use this guard, so they
        // appear or disappear together.
        if (!isFuelStationCategorySelected()) {
            return null
        }

        val data = FilterItemData(
            displayName = FilterItemValues.FuelCategories.title,
            selectedValues = getFuelCategoryValuesSelected()
        )
        return LazyListItem(
            type = LazyContentType.Item,
            id = FilterItemValues.FuelCategories.name,
            content = data
        )
    }

    private fun createBrandListItem(): LazyListItem? {
        if (!isFuelStationCategorySelected()) {
            return null
        }

        val data = FilterItemData(
            displayName = FilterItemValues.Brands.title,
            selectedValues = getBrandValuesSelected()
        )
        return LazyListItem(
            type = LazyContentType.Item,
            id = FilterItemValues.Brands.name,
            content = data
        )
    }

    private fun createServiceMethodByFuelListItem(): LazyListItem? {
        if (!isFuelStationCategorySelected()) {
            return null
        }

        val data = FilterItemData(
            displayName = FilterItemValues.ServiceMethodsByFuel.title,
            selectedValues = getServiceMethodsByFuelSelected()
        )
        return LazyListItem(
            type = LazyContentType.Item,
            id = FilterItemValues.ServiceMethodsByFuel.name,
            content = data
        )
    }

    private fun createServiceMethodByServiceListItem(): LazyListItem? {
        // This row is shown for any non-null category other than favourites and fuel stations.
        if (!isServiceCategorySelected()) {
            return null
        }

        val data = FilterItemData(
            displayName = FilterItemValues.ServiceMethodsByService.title,
            selectedValues = getServiceMethodsByServiceSelected()
        )
        return LazyListItem(
            type = LazyContentType.Item,
            id = FilterItemValues.ServiceMethodsByService.name,
            content = data
        )
    }

    private fun getFuelCategoryValuesSelected(): String? {
        // Keeps categories whose value is among the selected ids, in the order of the loaded data,
        // then joins their names with the default ", " separator; if the selection matches
        // categories named Diesel and Gas, the result is "Diesel, Gas". The result is null only
        // when the loaded list is null; no matches give an empty string.
        val selectedFuelCategoryIds = selectedFilters.fuelCategoryIds
        return fuelFiltersData.fuelTypeCategories
            ?.filter { selectedFuelCategoryIds.contains(it.value) }
            ?.mapNotNull { it.displayName }
            ?.joinToString { it }
    }

    private fun getBrandValuesSelected(): String? {
        val selectedBrandIds = selectedFilters.brandIds
        return fuelFiltersData.brands
            ?.filter { selectedBrandIds.contains(it.value) }
            ?.mapNotNull { it.displayName }
            ?.joinToString { it }
    }

    private fun getServiceMethodsByFuelSelected(): String? {
        // A selection is compared with the name of each method's value, not with the value itself,
        // so a method with a null value never matches.
        val selectedServiceMethodIds = selectedFilters.serviceMethodByFuel
        return fuelFiltersData.serviceMethods
            ?.filter { selectedServiceMethodIds.contains(it.value?.name) }
            ?.mapNotNull { it.displayName }
            ?.joinToString { it }
    }

    private fun getServiceMethodsByServiceSelected(): String? {
        // Uses the same matching as the fuel version, but against the service filter data and the
        // service-by-service selection.
        val selectedServiceMethodIds = selectedFilters.serviceMethodByService
        return serviceFiltersData.serviceMethods
            ?.filter { selectedServiceMethodIds.contains(it.value?.name) }
            ?.mapNotNull { it.displayName }
            ?.joinToString { it }
    }

    private fun isFavouritesCategorySelected(): Boolean {
        // Category ids are compared as exact, case-sensitive strings.
        return serviceCategoryIdSelected == "Favourites"
    }

    private fun isFuelStationCategorySelected(): Boolean {
        return serviceCategoryIdSelected == "FuelStation"
    }

    private fun isServiceCategorySelected(): Boolean {
        // The null check stops the no-category case from counting as a service category.
        return serviceCategoryIdSelected != null &&
                !isFavouritesCategorySelected() &&
                !isFuelStationCategorySelected()
    }
}
