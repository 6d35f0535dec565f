/*
 * Pairs a transportation filter set with integer from and to values.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request

data class TransportationsRequestBody(
    val filters: TransportationsRequestBodyFilters,
    val from: Int,
    val to: Int
)
