/*
 * Immutable snapshot of the service-category filter screen; it starts in the loading state with no
 * categories and nothing selected.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.filters.screens.service_categories

import su.galrivex.cargoes.hansolofranchise.core.entities.map.ServiceCategory

data class ServiceCategoriesFilterScreenData(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val serviceCategories: List<ServiceCategory> = listOf(),
    val serviceCategoryIdSelected: String? = null
)
