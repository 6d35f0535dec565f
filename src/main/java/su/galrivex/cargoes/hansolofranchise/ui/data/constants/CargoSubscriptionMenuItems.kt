/*
 * Defines the edit and delete entries of a popup menu as icon and title resource pairs, passed
 * through constructor properties that implement PopupMenuItem.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.constants

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.PopupMenuItem

/**
 * Действие пользователя
 */
enum class CargoSubscriptionMenuItems constructor(
    @DrawableRes override val iconResource: Int,
    @StringRes override val titleResource: Int
) : PopupMenuItem {

    EDIT(R.drawable.ic_edit, R.string.title_edit),
    DELETE(R.drawable.ic_clear_black, R.string.title_delete)

}
