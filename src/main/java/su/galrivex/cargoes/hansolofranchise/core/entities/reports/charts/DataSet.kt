/*
 * Holds a named, coloured series of chart values with an optional drawing type and item id.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.reports.charts

const val REVENUE = "revenue"

data class DataSet(
    val type: ChartType?,
    val displayName: String?,
    val colour: String?,
    val values: List<ChartValue>?,
    val itemId: String?
) {
    /**
     * True only when itemId equals REVENUE; a null itemId gives false.
     */
    val isRevenue get() = itemId == REVENUE
}
