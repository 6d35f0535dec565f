/*
 * Holds the fuel-after-loading toggle's state: an optional label, a selection flag, an optional
 * cost and help hint data.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data

import su.galrivex.cargoes.hansolofranchise.core.entities.FuelAfterLoadingCost
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData

data class FuelAfterLoadingSwitchData(
    val name: String?,
    val isSelected: Boolean,
    val fuelAfterLoadingCost: FuelAfterLoadingCost?,
    val helpHintData: HelpHintData,
)
