/*
 * Settings hold only optional scales, nested as Settings, then Scales, then the y Scale.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.reports.charts

data class Settings(
    val scales: Scales?
)
