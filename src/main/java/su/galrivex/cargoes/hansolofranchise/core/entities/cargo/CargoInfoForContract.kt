/*
 * Bundles the fleet counts and an optional preselected driver, trailer and truck for a contract.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.cargo

import su.galrivex.cargoes.hansolofranchise.core.entities.Driver
import su.galrivex.cargoes.hansolofranchise.core.entities.Trailer
import su.galrivex.cargoes.hansolofranchise.core.entities.Truck

/**
 * Every property has a default, so a no-argument instance means zero of each and nothing
 * preselected.
 */
data class CargoInfoForContract(
    val driversTotalCount: Int = 0,
    val trailersTotalCount: Int = 0,
    val trucksTotalCount: Int = 0,
    val preselectedDriver: Driver? = null,
    val preselectedTrailer: Trailer? = null,
    val preselectedTruck: Truck? = null
)
