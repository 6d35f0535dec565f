/*
 * Holds only the optional y-axis scale; it has no field for any other axis.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.reports.charts

data class Scales(
    val y: Scale?
)
