/*
 * Holds an optional title and optional settings, plus chart data that is never null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.reports.charts

data class Chart(
    val title: String?,
    val settings: Settings?,
    val data: ChartData
)
