/*
 * Report filters: a date range, a period, a transport type that defaults to Truck, and a resource
 * id.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.reports

data class ReportsFilters(
    val dateRange: RequestDateRange? = null,
    val timePeriod: String? = null,
    val transportType: TransportationType? = TransportationType.Truck,
    val resourceId: String? = null
)
