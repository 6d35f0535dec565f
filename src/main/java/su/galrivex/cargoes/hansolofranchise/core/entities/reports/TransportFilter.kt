/*
 * Transport search filter; defaults to empty search text and the Truck type.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.reports

data class TransportFilter(
    val search: String? = "",
    val transportType: TransportationType? = TransportationType.Truck
)
