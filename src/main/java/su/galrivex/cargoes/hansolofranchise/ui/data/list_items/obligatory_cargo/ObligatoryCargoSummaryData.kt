/*
 * Immutable list-item state that pairs one cargo's details with two Boolean flags about making a
 * request.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items.obligatory_cargo

import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoDetails

data class ObligatoryCargoSummaryData(
    val cargoDetails: CargoDetails,
    val isMakingRequest: Boolean,
    val isRequestEnabled: Boolean
)
