/*
 * Holds nullable lists of display names, their labels and the datasets for one chart.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.reports.charts

data class ChartData(
    val displayNames: List<String>?,
    val labelsForDisplayNames: List<String>?,
    val datasets: List<DataSet>?
) {
}
