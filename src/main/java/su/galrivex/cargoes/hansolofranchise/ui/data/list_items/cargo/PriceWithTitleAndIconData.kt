/*
 * Display data for a titled price with a flag-controlled icon and an optional help hint.
 * backgroundResource defaults to 0, not null.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo

import androidx.annotation.DrawableRes
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData

data class PriceWithTitleAndIconData(
    val formattedPrice: String?,
    val title: String,
    val helpHintData: HelpHintData?,
    val icon: Boolean,
    @DrawableRes val backgroundResource: Int? = 0
)
