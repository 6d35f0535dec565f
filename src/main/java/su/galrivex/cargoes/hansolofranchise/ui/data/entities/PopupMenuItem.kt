/*
 * Contract for menu entries that expose drawable and string resource ids for icon and title.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.entities

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

interface PopupMenuItem {

    @get:DrawableRes
    val iconResource: Int

    @get:StringRes
    val titleResource: Int
}
