/*
 * Pairs a limit's value with the name shown for it.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.map

data class LimitData(
    val value: String?,
    val displayName: String?
)
