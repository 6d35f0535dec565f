/*
 * Pairs one fuel type with two prices, a service method status and a cfpp number, each of which
 * may be null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.map

import su.galrivex.cargoes.hansolofranchise.core.entities.MainServiceMethodStatus

data class ContractFuelPrice(
    val fuelTypeId: Int?,
    val fuelName: String?,
    val priceByStella: Double?,
    val priceByContract: Double?,
    val serviceMethod: MainServiceMethodStatus?,
    val cfpp: Int?,
)
