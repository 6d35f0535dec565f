/*
 * Bundles a Cargo with two boolean flags and an index, and generated equals compares all four
 * fields.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo

import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.Cargo

data class CargoData(
    val cargo: Cargo,
    val isPriceWithoutVat: Boolean,
    val isAllowFavorites: Boolean,
    val index: Int,
)
