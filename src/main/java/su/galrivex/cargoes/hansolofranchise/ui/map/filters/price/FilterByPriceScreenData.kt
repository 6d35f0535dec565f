/*
 * Holds the price filter screen's state; its defaults mean loading, no error, no categories, no
 * selected category or price limit, and applying disabled.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.filters.price

import su.galrivex.cargoes.hansolofranchise.core.entities.map.FuelTypeCategory

data class FilterByPriceScreenData(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val isCanApplyFilters: Boolean = false,
    val fuelCategories: List<FuelTypeCategory> = emptyList(),
    val fuelCategoryIdSelected: String? = null,
    val priceUpToValue: String? = null,
)
