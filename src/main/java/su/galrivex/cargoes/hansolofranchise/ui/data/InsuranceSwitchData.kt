/*
 * Holds an insurance toggle's title, its enabled flag and its help hint data.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data

import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData

data class InsuranceSwitchData(
    val title: String,
    val isEnabled: Boolean,
    val helpHintData: HelpHintData,
)
