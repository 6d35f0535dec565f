/*
 * Search filters: an actual-only flag, nullable search text and a required status list.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request

data class TransportationsSearchRequestBodyFilters(
    val isActualOnly: Boolean,
    val search: String?,
    val statuses: List<String>
)
