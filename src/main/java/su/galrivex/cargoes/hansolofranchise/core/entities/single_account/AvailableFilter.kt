/*
 * Pairs a filter value with the text shown for it.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.single_account

data class AvailableFilter(
    val value: String,
    val displayName: String
)
