/*
 * Defines the popup menu actions on a request's details screen as icon and title resource pairs
 * implementing PopupMenuItem, from editing and history through downloads to rejection.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.constants

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.PopupMenuItem

/**
 * Действие пользователя
 */
enum class RequestDetailsMenuItems constructor(
    @DrawableRes override val iconResource: Int,
    @StringRes override val titleResource: Int
) : PopupMenuItem {

    EDIT(R.drawable.ic_edit, R.string.title_menu_edit),
    HISTORY(R.drawable.ic_history, R.string.title_request_history),
    /**
     * The three download entries share one icon and differ only in their titles.
     */
    DOWNLOAD_REQUEST(R.drawable.ic_download, R.string.title_download_request),
    DOWNLOAD_INSURANCE_POLICY(R.drawable.ic_download, R.string.title_download_insurance_policy),
    DOWNLOAD_INSURANCE_STATEMENT(R.drawable.ic_download, R.string.title_download_insurance_statement),
    REJECT(R.drawable.ic_circlecross, R.string.button_reject)

}
