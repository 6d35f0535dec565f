/*
 * Carries an optional from and to string pair, both defaulting to null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

data class DateRangeInDateTime(
    val from: String? = null,
    val to: String? = null
)
