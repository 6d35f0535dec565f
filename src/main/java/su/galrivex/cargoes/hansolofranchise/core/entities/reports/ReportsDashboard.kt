/*
 * Pairs a report's info with its list of dashboards, both nullable.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.reports

data class ReportsDashboard(
    val info: Report?,
    val reports: List<Dashboard>?
)
