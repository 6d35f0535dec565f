/*
 * Asks the map repository for fuel filters and turns the returned fuel type categories into a
 * display list, or returns null when the request fails.
 */
package su.galrivex.cargoes.hansolofranchise.model.map.filters.utils

import su.galrivex.cargoes.hansolofranchise.core.entities.map.FuelTypeCategory
import su.galrivex.cargoes.hansolofranchise.core.results.multiservice.MultiserviceExecutionResult
import su.galrivex.cargoes.hansolofranchise.model.map.MapRepository

class MapFuelCategoryFilterUtils(
    private val repository: MapRepository
) {

    /**
     * Null comes only from an Error result; a Success with no categories yields an empty list, so
     * callers can tell a failed request from an empty answer.
     */
    suspend fun loadFuelCategories(): List<FuelTypeCategory>? {
        return when (val result = repository.getFuelFilters()) {
            is MultiserviceExecutionResult.Error -> null
            is MultiserviceExecutionResult.Success -> {
                val fuelFiltersResult = result.data
                val fetchedFuelCategories = fuelFiltersResult.fuelTypeCategories
                return sortFuelCategories(fetchedFuelCategories)
            }
        }
    }

    private fun sortFuelCategories(fuelTypeCategories: List<FuelTypeCategory>?): List<FuelTypeCategory> {
        fuelTypeCategories ?: return emptyList()

        // Entries with a null or empty display name are dropped before sorting, and the sort is
        // plain string order, so "Gas" comes before "diesel".
        return fuelTypeCategories
            .filter { !it.displayName.isNullOrEmpty() }
            .sortedBy { it.displayName }
    }
}
