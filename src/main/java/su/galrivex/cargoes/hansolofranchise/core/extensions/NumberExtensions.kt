/*
 * Rounds an Int up to a multiple of ten, e.g. 41 → 50, 40 → 40, -15 → -10.
 */
package su.galrivex.cargoes.hansolofranchise.core.extensions

fun Int.ceilRound(): Int = kotlin.math.ceil(this / 10.0).times(10).toInt()
