/*
 * Maps report filters between the server's FiltersResponse, the locally held LocalFilters, and the
 * ReportsFilters sent with a report request.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.converters

import su.galrivex.cargoes.hansolofranchise.core.entities.reports.FiltersResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.LocalFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.ReportsFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.RequestDateRange

fun LocalFilters.toReportsFilters(): ReportsFilters {
    // A date range is sent only when at least one bound is set; with a single bound, the other
    // stays null inside the range.
    val requestDateRange = if (from == null && to == null) {
        null
    } else {
        RequestDateRange(from, to)
    }
    // A chosen transport overrides the general transportation type. Without one, the general type
    // is used and no resource id is sent.
    val transportationTypeValue = transport?.transportType ?: transportationType
    val transportResourceId = transport?.resourceId
    return ReportsFilters(requestDateRange, timePeriod, transportationTypeValue, transportResourceId)
}

fun FiltersResponse.toLocalFilters(): LocalFilters {
    // A missing dateRange leaves the periods, both bounds and the time period null.
    val availablePeriods = dateRange?.availableTimePeriods
    val from = dateRange?.from
    val to = dateRange?.to
    val timePeriod = dateRange?.timePeriod
    return LocalFilters(
        timePeriod = timePeriod,
        availableTimePeriods = availablePeriods,
        from = from,
        to = to,
        availableTransports = availableTransports,
        transportationType = transportType
    )
}
