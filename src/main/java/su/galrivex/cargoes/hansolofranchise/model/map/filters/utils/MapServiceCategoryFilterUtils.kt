/*
 * Loads point-of-sale service categories from the repository and returns them in display order, or
 * null when the request fails. A non-null received list is first given a FuelStation and a
 * Favourites category, taken from string resources, whenever it lacks them. The ordered list puts
 * Favourites first, then FuelStation, then every other category in its received order.
 */
package su.galrivex.cargoes.hansolofranchise.model.map.filters.utils

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.map.ServiceCategory
import su.galrivex.cargoes.hansolofranchise.core.enums.PointOfSaleCategory
import su.galrivex.cargoes.hansolofranchise.core.results.multiservice.MultiserviceExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.model.map.MapRepository

class MapServiceCategoryFilterUtils(
    private val repository: MapRepository
) {

    suspend fun loadServiceCategories(): List<ServiceCategory>? {
        return when (val result = repository.getPointsOfSaleFilters()) {
            is MultiserviceExecutionResult.Error -> null
            is MultiserviceExecutionResult.Success -> {
                val pointsOfSaleFiltersResult = result.data
                val fetchedServiceCategories = pointsOfSaleFiltersResult.serviceCategories
                return sortServiceCategoriesIfNeed(fetchedServiceCategories)
            }
        }
    }

    /**
     * Null input gives an empty list, so no defaults are added in that case. Otherwise a missing
     * FuelStation entry is appended first and a missing Favourites entry after it; for example,
     * [Wash] becomes [Wash, FuelStation, Favourites].
     */
    private fun generateServiceCategoriesIfNeed(
        serviceCategories: List<ServiceCategory>?
    ): List<ServiceCategory> {
        serviceCategories ?: return emptyList()

        var generatedServiceCategories = serviceCategories
        val fuelCompanyCategoryExists = serviceCategories.any {
            it.categoryCode == PointOfSaleCategory.FuelStation
        }
        val favouritesCategoryExists = serviceCategories.any {
            it.categoryCode == PointOfSaleCategory.Favourites
        }

        if (!fuelCompanyCategoryExists) {
            val fuelCompanyCategoryName = ResourcesUtils.getString(R.string.label_fuel_station_category)
            val category = createServiceCategory(
                categoryName = fuelCompanyCategoryName,
                categoryCode = PointOfSaleCategory.FuelStation
            )
            generatedServiceCategories =
                serviceCategories + category
        }

        if (!favouritesCategoryExists) {
            val favouritesCategoryName = ResourcesUtils.getString(R.string.label_recommendation_category)
            val category = createServiceCategory(
                categoryName = favouritesCategoryName,
                categoryCode = PointOfSaleCategory.Favourites
            )
            // This appends to the list built so far, not to the input, so a FuelStation entry
            // added just above is kept.
            generatedServiceCategories =
                generatedServiceCategories + category
        }

        return generatedServiceCategories
    }

    private fun sortServiceCategoriesIfNeed(
        serviceCategories: List<ServiceCategory>?
    ): List<ServiceCategory> {
        val resultServiceCategories = generateServiceCategoriesIfNeed(serviceCategories)
        // For a repeated code, associateBy keeps the last category with that code, so only that
        // one takes the leading slot. An earlier category with the same code is still added by the
        // second loop unless it equals the one already placed.
        val resultServiceCategoriesByCode = resultServiceCategories.associateBy { it.categoryCode }

        val sortedCategories = mutableListOf<ServiceCategory>()
        // For example, [Wash, FuelStation, Favourites] becomes [Favourites, FuelStation] after
        // this loop and [Favourites, FuelStation, Wash] after the next one.
        for (sortedServiceCategoryCode in SORTED_SERVICE_CATEGORIES_BY_CODE) {
            val category = resultServiceCategoriesByCode[sortedServiceCategoryCode]
            if (category != null) {
                sortedCategories.add(category)
            }
        }

        // Categories not placed above keep their relative order from the generated list.
        for (serviceCategory in resultServiceCategories) {
            if (!sortedCategories.contains(serviceCategory)) {
                sortedCategories.add(serviceCategory)
            }
        }
        return sortedCategories.toList()
    }

    /**
     * The enum constant's name serves as the id of a generated category.
     */
    private fun createServiceCategory(
        categoryName: String,
        categoryCode: PointOfSaleCategory
    ): ServiceCategory {
        return ServiceCategory(
            id = categoryCode.name,
            name = categoryName,
            categoryCode = categoryCode
        )
    }

    private companion object {
        /**
         * This is a getter, so each access builds a new list.
         */
        val SORTED_SERVICE_CATEGORIES_BY_CODE: List<PointOfSaleCategory>
            get() = listOf(
                PointOfSaleCategory.Favourites,
                PointOfSaleCategory.FuelStation
            )
    }
}
