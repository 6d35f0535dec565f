/*
 * Wraps ReportsFilters under a single filters field as the body of a request.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.reports

data class ReportsRequestBody(
    val filters: ReportsFilters
)
