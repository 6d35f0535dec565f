/*
 * One batch of Transport items plus a total count, which may be null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.reports

data class TransportResponse(
    val items: List<Transport>,
    val totalCount: Int?
)
