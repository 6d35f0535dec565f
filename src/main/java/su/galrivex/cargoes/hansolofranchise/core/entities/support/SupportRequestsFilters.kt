/*
 * A support request filter that holds the selected status values as strings.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.support

data class SupportRequestsFilters(val statuses: List<String>)
