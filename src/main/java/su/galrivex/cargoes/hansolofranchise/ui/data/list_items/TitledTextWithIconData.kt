/*
 * Holds titled text with an optional icon and optional help hint data.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items

import androidx.annotation.DrawableRes
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData

/**
 * Capitalization is on by default, and the icon defaults to 0.
 */
data class TitledTextWithIconData(
    val text: String?,
    val title: String?,
    val helpHintData: HelpHintData? = null,
    @DrawableRes val iconResource: Int = 0,
    val isCapitalizeFirstChar: Boolean = true
)
