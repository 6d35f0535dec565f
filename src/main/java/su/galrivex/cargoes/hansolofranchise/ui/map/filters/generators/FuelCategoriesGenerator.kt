/*
 * Maps nullable fuel type categories to list items, with the category value as the id and its
 * display name as the content; a null input list gives an empty list.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.filters.generators

import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyContentType
import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.map.FuelTypeCategory

class FuelCategoriesGenerator(private val fuelTypeCategories: List<FuelTypeCategory>?) {

    fun generateList(): List<LazyListItem> = fuelTypeCategories?.mapNotNull(::convertFuelTypeCategoryToListItem) ?: emptyList()

    private fun convertFuelTypeCategoryToListItem(fuelTypeCategory: FuelTypeCategory): LazyListItem? {
        // orEmpty treats null and empty strings the same way, so a category missing either its id
        // or its name is skipped.
        val id = fuelTypeCategory.value.orEmpty()
        if (id.isEmpty()) return null

        val displayName = fuelTypeCategory.displayName.orEmpty()
        if (displayName.isEmpty()) return null

        return LazyListItem(
            type = LazyContentType.Item,
            id = id,
            content = displayName
        )
    }
}
