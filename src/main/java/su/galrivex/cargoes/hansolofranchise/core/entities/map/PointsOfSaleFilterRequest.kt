/*
 * Defines the filter request for points of sale, with nullable or defaulted fields, and a
 * companion builder that fills it from a selected category id and SelectedFilters. The builder
 * maps the category to a point type and an optional service category. It then picks service
 * methods by that point type and takes fuel categories from the filters or, failing that, from the
 * price filter. It also decides whether the price cap is kept. Fields the builder does not pass,
 * such as areaFilterRectangle, location, minDiscountedPrice and searchData, keep their constructor
 * defaults.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.map

import su.galrivex.cargoes.hansolofranchise.core.entities.Coordinates
import su.galrivex.cargoes.hansolofranchise.core.entities.SelectedFilters
import su.galrivex.cargoes.hansolofranchise.core.enums.FilterPointType
import su.galrivex.cargoes.hansolofranchise.core.enums.ServiceMethodType

data class PointsOfSaleFilterRequest(
    val areaFilterRectangle: AreaFilterRectangleRequest? = null,
    val pointType: FilterPointType = FilterPointType.All,
    val serviceCategoryIds: List<String>? = null,
    val brandIds: List<Int>? = null,
    val fuelCategoryIds: List<String>? = null,
    val contractIds: List<String>? = null,
    val maxCfpp: Int? = null,
    /**
     * true — исключить недоступные точки; false — включить. По умолчанию false.
     */
    val excludeUnavailable: Boolean = false,
    val onlyRecommended: Boolean = false,
    val serviceMethods: List<ServiceMethodType>? = null,
    val minDiscountedPrice: Double? = null,
    val maxDiscountedPrice: Double? = null,
    val location: Coordinates? = null,
    val isOnlyFuelStationsWithBonuses: Boolean = false,
    val searchData: PointOfSaleSearchRequest? = null,
) {
    companion object {
        /**
         * Собирает запрос из выбранной категории и [SelectedFilters].
         * Максимальная цена передаётся, только если категории топлива не выбраны в фильтрах.
         */
        fun build(
            selectedCategoryId: String?,
            selectedFilters: SelectedFilters,
        ): PointsOfSaleFilterRequest {
            // "FuelStation" gives FuelStations, while "Favourites" or no category gives All. Any
            // other id gives PointsOfSale.
            val pointType = when {
                selectedCategoryId == "FuelStation" -> FilterPointType.FuelStations
                selectedCategoryId == "Favourites" || selectedCategoryId == null -> FilterPointType.All
                else -> FilterPointType.PointsOfSale
            }
            // Only an ordinary category id becomes a filter, as a one-element list; for example
            // "X" gives listOf("X").
            val serviceCategoryIds = when (selectedCategoryId) {
                "FuelStation", "Favourites" -> null
                null -> null
                else -> listOf(selectedCategoryId)
            }
            // Raw method values come from the fuel list or the service list, matching the point
            // type. Unknown values are dropped by getOrNull, and an empty result becomes null. All
            // always yields null.
            val serviceMethods = when (pointType) {
                FilterPointType.FuelStations -> selectedFilters.serviceMethodByFuel
                    .mapNotNull { ServiceMethodType.getOrNull(it) }
                    .takeIf { it.isNotEmpty() }
                FilterPointType.PointsOfSale -> selectedFilters.serviceMethodByService
                    .mapNotNull { ServiceMethodType.getOrNull(it) }
                    .takeIf { it.isNotEmpty() }
                else -> null
            }
            val priceFilter = selectedFilters.priceFilter
            val fuelCategoryIdsFromPrice = priceFilter.fuelCategoryId?.let { listOf(it) }
            val maxDiscountedPrice = priceFilter.priceUpTo
            val brandIds = selectedFilters.brandIds.takeIf { it.isNotEmpty() }
            val selectedFuelCategoryIds = selectedFilters.fuelCategoryIds.takeIf { it.isNotEmpty() }
            // A filter selection wins over the price filter's category; for example filters [A]
            // with price category B gives [A], and no filters with B gives [B].
            val fuelCategoryIds = selectedFuelCategoryIds ?: fuelCategoryIdsFromPrice
            val contractIds = selectedFilters.contractIds.takeIf { it.isNotEmpty() }
            val maxCfpp = selectedFilters.maxCfpp
            val adjustedMaxDiscountedPrice =
                if (!selectedFuelCategoryIds.isNullOrEmpty()) null else maxDiscountedPrice
            val isOnlyRecommendedFromCategory = selectedCategoryId == "Favourites"
            // Choosing the Favourites category forces onlyRecommended to true even when the filter
            // flag is false.
            val isOnlyRecommended = selectedFilters.isOnlyRecommended || isOnlyRecommendedFromCategory
            val isOnlyFuelStationsWithBonuses = selectedFilters.isOnlyFuelStationsWithBonuses
            return PointsOfSaleFilterRequest(
                pointType = pointType,
                serviceCategoryIds = serviceCategoryIds,
                brandIds = brandIds,
                fuelCategoryIds = fuelCategoryIds,
                contractIds = contractIds,
                maxCfpp = maxCfpp,
                excludeUnavailable = false,
                onlyRecommended = isOnlyRecommended,
                serviceMethods = serviceMethods,
                maxDiscountedPrice = adjustedMaxDiscountedPrice,
                isOnlyFuelStationsWithBonuses = isOnlyFuelStationsWithBonuses,
            )
        }
    }
}
