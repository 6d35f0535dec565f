/*
 * Holds a duration split into hours, minutes and seconds, as built by toTimePart.
 */
package su.galrivex.cargoes.hansolofranchise.auth.data.api

data class TimePart(
    val hours: Long,
    val minutes: Long,
    val seconds: Long
)
