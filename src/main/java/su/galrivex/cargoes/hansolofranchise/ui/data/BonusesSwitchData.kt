/*
 * Holds one bonus toggle's state: an optional label and bonus value, a selection flag and help
 * hint data.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data

import su.galrivex.cargoes.hansolofranchise.core.entities.Bonuses
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData

data class BonusesSwitchData(
    val name: String?,
    val bonuses: Bonuses?,
    val isSelected: Boolean,
    val helpHintData: HelpHintData,
)
