/*
 * Groups a CargoFullInfo, a CargoBlockState and one boolean flag into an immutable value; since
 * every field is val, a changed item needs copy().
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo

import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoFullInfo
import su.galrivex.cargoes.hansolofranchise.ui.cargo.CargoBlockState

data class CargoSummaryData(
    val isTakeByMinimalSending: Boolean,
    val cargoFullInfo: CargoFullInfo,
    val previewPaymentsState: CargoBlockState,
)
