/*
 * Pairs a nullable fuel type code with the text shown for it.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

data class FuelTypeStatus(
    val value: Int?,
    val displayName: String?
)
