/*
 * Binds a TextData heading into a Heading3 row through BaseHeadingViewHolder's updateText and
 * updateVerticalPadding, taking the vertical padding from the item's Settings margins.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.TextData

class Heading3ViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
) : BaseHeadingViewHolder(layoutInflater, parent, R.layout.heading3_item) {

    fun bind(listItem: ListItem) {
        // The cast throws if the item's data is not TextData.
        updateText((listItem.data as TextData).text)
        setupPaddings(listItem.settings)
    }

    private fun setupPaddings(settings: Settings?) {
        // Unset margins become 0 dp of padding. The dp values are converted to pixels and
        // truncated with toInt before they reach updateVerticalPadding.
        val topPaddingInPx = ResourcesUtils.getPxByDp(settings?.marginTopInDp ?: 0).toInt()
        val bottomPaddingInPx = ResourcesUtils.getPxByDp(settings?.marginBottomInDp ?: 0).toInt()
        updateVerticalPadding(top = topPaddingInPx, bottom = bottomPaddingInPx)
    }
}
