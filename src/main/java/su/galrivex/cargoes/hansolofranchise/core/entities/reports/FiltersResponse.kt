/*
 * Report filters whose defaults are no date range, Truck transport and an empty transport list.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.reports

data class FiltersResponse(
    val dateRange: ResponseDateRange? = null,
    val transportType: TransportationType? = TransportationType.Truck,
    val availableTransports: List<Transportation>? = emptyList(),
)
