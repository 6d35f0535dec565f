/*
 * Groups the filters on offer: an optional date range and a list of transaction filters.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.single_account

import su.galrivex.cargoes.hansolofranchise.core.entities.reports.RequestDateRange

data class AvailableFilters(
    val dateRange: RequestDateRange?,
    val transactions: List<AvailableFilter>
)
