/*
 * Pairs a buyer contract's identifier with its number, and either may be null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

data class FuelBuyerContractInfo(
    val contractId: String?,
    val contractNumber: String?,
)
