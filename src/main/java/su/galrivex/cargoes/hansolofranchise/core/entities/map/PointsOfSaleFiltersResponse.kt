/*
 * Holds the service categories returned for point-of-sale filters; the list may be null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.map

data class PointsOfSaleFiltersResponse(
    val serviceCategories: List<ServiceCategory>?
)
