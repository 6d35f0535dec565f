/*
 * Transport request with a filter and a from/to range, defaulting to 1 and 30.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.reports

data class TransportRequestBody(
    val filters: TransportFilter = TransportFilter(),
    val from: Int = 1,
    val to: Int = 30
)
