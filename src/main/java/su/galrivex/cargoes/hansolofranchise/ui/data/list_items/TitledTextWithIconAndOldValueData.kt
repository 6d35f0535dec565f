/*
 * Holds titled text with separate icons for the current and previous values.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items

import androidx.annotation.DrawableRes

/**
 * Both icons default to 0, never a valid resource id.
 */
data class TitledTextWithIconAndOldValueData(
    val text: String?,
    val oldValue: String?,
    val title: String?,
    @DrawableRes val iconResource: Int = 0,
    @DrawableRes val oldIconResource: Int = 0,
    val isCapitalizeFirstChar: Boolean = true
)
