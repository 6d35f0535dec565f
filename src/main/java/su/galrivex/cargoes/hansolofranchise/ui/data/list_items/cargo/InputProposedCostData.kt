/*
 * Carries a CargoFullInfo with the entered value, an error text and a sending flag; the value and
 * the error can both be null.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo

import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoFullInfo

data class InputProposedCostData(
    val cargoFullInfo: CargoFullInfo,
    val value: String?,
    val error: String?,
    val isOfferSending: Boolean,
)
