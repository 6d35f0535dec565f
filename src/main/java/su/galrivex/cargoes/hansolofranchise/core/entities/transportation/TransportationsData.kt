/*
 * Pairs transportation items with optional obligatory request items, which default to null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.transportation

data class TransportationsData(
	val transportations: TransportationItemsResponseDto,
	val obligatoryRequests: TransportationItemsResponseDto? = null,
)
