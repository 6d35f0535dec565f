/*
 * A list of reports with a total count; items default to an empty list.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.reports

data class ReportsResponse (
    val items: List<Report>? = emptyList(),
    val totalCount: Int?
)
