/*
 * Splits a millisecond duration into hours, minutes and seconds.
 */
package su.galrivex.cargoes.hansolofranchise.auth.data.api

@Deprecated("use yoda")
fun Long.toTimePart(): TimePart {
    // Negative input gives all zeros.
    if (this < 0) return TimePart(0, 0, 0)
    // Hours wrap at 24, so 90,000,000 ms (25 h) gives 1 h 0 m 0 s.
    val hours = this / (1000 * 60 * 60) % 24
    val minutes = this / (1000 * 60) % 60
    val seconds = this / (1000) % 60
    return TimePart(hours, minutes, seconds)
}
