/*
 * Pairs a period's value string with its user-facing label.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.reports

data class TimePeriod(
    val value: String,
    val displayName: String
)
