/*
 * Immutable map screen UI state, with defaults for the visibility flags, search query, service
 * categories, selected category and price filter.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.data

import su.galrivex.cargoes.hansolofranchise.core.entities.PriceFilter
import su.galrivex.cargoes.hansolofranchise.core.entities.map.ServiceCategory

data class MapScreenData(
    val isTopContentVisible: Boolean = true,
    val isBottomContentVisible: Boolean = true,
    val isCompassVisible: Boolean = true,
    val isLocationAvailable: Boolean = true,
    val isFiltersEmpty: Boolean = true,
    val searchPointsQuery: String? = null,
    val serviceCategories: List<ServiceCategory> = emptyList(),
    val serviceCategoryIdSelected: String? = null,
    val priceFilter: PriceFilter? = null,
) {
    /**
     * True only when categories are present and the selected id is exactly FuelStation; a null
     * selection gives false.
     */
    fun isPriceFilterVisible(): Boolean =
        serviceCategories.isNotEmpty() && serviceCategoryIdSelected == "FuelStation"
}
