/*
 * Operations header state: label text, route length kept as text, and an expansion flag.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items.request_details

data class RequestOperationsHeaderData(
    val text: String,
    val routeLength: String,
    val isExpanded: Boolean
)
