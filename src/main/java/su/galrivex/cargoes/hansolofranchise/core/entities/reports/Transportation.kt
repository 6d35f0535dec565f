/*
 * Pairs a TransportationType with the label shown for it.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.reports

data class Transportation(
    val value: TransportationType,
    val displayName: String
)
