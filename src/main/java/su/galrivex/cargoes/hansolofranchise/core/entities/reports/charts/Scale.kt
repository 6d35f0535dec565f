/*
 * Describes one axis scale: optional min and max bounds, a step size and tick display names.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.reports.charts

data class Scale(
    val min: Float?,
    val max: Float?,
    val step: Float?,
    val displayNames: List<String>?
)
