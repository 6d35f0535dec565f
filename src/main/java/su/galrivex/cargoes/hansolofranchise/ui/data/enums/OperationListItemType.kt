/*
 * Enumerates how a list item differs between versions, pairing an optional label with background
 * and text color resources; each label string is resolved once, when the enum is first
 * initialized.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.enums

import androidx.annotation.ColorRes
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

enum class OperationListItemType(
    val displayName: String?,
    @ColorRes val colorRes: Int,
    @ColorRes val textColorRes: Int,
) {
    /**
     * NoDifference has no label (null displayName) and uses white for both background and text.
     */
    NoDifference(null, R.color.colorWhite, R.color.colorWhite),
    NewConditions(
        displayName = ResourcesUtils.getString(R.string.label_new_conditions),
        colorRes = R.color.colorPastelGreen,
        textColorRes = R.color.colorGreen
    ),
    PreviousConditions(
        displayName = ResourcesUtils.getString(R.string.label_old_conditions),
        colorRes = R.color.colorGrey16,
        textColorRes = R.color.colorGrey80
    ),
}
