/*
 * Lists the two ways a dataset can be drawn: as bars or as a line.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.reports.charts

enum class ChartType {
    Bar, Line
}
