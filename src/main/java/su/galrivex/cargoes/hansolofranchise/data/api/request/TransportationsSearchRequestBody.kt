/*
 * Search variant that wraps search filters with integer from and to values.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request

data class TransportationsSearchRequestBody(
    val filters: TransportationsSearchRequestBodyFilters,
    val from: Int,
    val to: Int
)
