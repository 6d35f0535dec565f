/*
 * Holds one nullable data point: a numeric value, its display name and a Sign.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.reports.charts

import su.galrivex.cargoes.hansolofranchise.core.entities.reports.Sign

data class ChartValue(
    val value: Float?,
    val displayName: String?,
    val sign: Sign?
)
