/*
 * Total-cost row data. bonuses defaults to false and the icon and help hint default to null, but
 * pricePerKilometer must be passed even when null.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo

import androidx.annotation.DrawableRes
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData

data class TotalCostData(
    val title: String?,
    val formattedPrice: String?,
    val bonuses: Boolean = false,
    val pricePerKilometer: Double?,
    @DrawableRes
    val iconResource: Int? = null,
    val helpHintData: HelpHintData? = null
)
