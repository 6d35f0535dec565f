/*
 * Pairs a list of Transportation items with a separate total count.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.transportation

data class TransportationItemsResponseDto(
    val items: List<Transportation>,
    val totalCount: Int
)
