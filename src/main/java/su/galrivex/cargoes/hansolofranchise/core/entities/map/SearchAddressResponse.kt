/*
 * Holds found addresses and a total count, both of which may be null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.map

data class SearchAddressResponse(
    val items: List<AddressData>?,
    val totalCount: Int?
)
