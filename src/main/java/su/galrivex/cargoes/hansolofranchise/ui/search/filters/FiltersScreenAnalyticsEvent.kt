/*
 * Two event variants, applying and clearing filters, each carry the same data: the current filters
 * and a total cargo count.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.filters

import su.galrivex.cargoes.hansolofranchise.core.entities.CargosFilters

sealed class FiltersScreenAnalyticsEvent {
    data class ApplyFilters(val filters: CargosFilters, val cargosTotalCount: Int) :
        FiltersScreenAnalyticsEvent()

    data class ClearFilters(val filters: CargosFilters, val cargosTotalCount: Int) :
        FiltersScreenAnalyticsEvent()

}
