/*
 * One dashboard with its items and an optional chart; expanded is false unless the caller passes
 * it.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.reports

import su.galrivex.cargoes.hansolofranchise.core.entities.reports.charts.Chart

data class Dashboard(
    val id: String,
    val description: String,
    val type: String?,
    val data: List<DashboardItem>,
    val hint: String?,
    val chart: Chart?,
    val expanded: Boolean = false
)
