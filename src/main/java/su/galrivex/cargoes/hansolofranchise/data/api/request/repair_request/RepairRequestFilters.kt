/*
 * Holds an optional search string and a non-null list of status strings.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request.repair_request

data class RepairRequestFilters(
    val searchString: String?,
    val statuses: List<String>,
)
