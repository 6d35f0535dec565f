/*
 * Pairs a cargo with its visit count, which may be null.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.entities.cargo_request

import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.Cargo

data class CargoWithVisit(
    val cargo: Cargo,
    val visitCount: Int?
)
