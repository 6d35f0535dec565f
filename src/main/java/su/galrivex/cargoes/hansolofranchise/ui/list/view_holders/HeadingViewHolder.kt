/*
 * Fills a heading row from a list item's TextData. It sets the text, changes the background only
 * when the settings supply a colour, and sets the vertical spacing from the settings with a 16dp
 * default for each side.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.TextData

class HeadingViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup) :
        BaseHeadingViewHolder(layoutInflater, parent, R.layout.heading_item) {

    private companion object {
        const val DEFAULT_VERTICAL_MARGIN_IN_DP = 16
    }

    fun bind(item: ListItem) = with(item) {
        // Throws ClassCastException if the item does not carry TextData.
        val data = data as TextData
        updateText(data.text)
        item.settings?.backgroundColorRes?.let {
            updateBackgroundColor(ResourcesUtils.getColor(it))
        }

        val marginBottomInDp = item.settings?.marginBottomInDp ?: DEFAULT_VERTICAL_MARGIN_IN_DP
        val marginTopInDp = item.settings?.marginTopInDp ?: DEFAULT_VERTICAL_MARGIN_IN_DP
        // The bottom value is passed first and the top value second, both already converted from
        // dp to pixels.
        updateVerticalPadding(
                ResourcesUtils.getPxByDp(marginBottomInDp),
                ResourcesUtils.getPxByDp(marginTopInDp)
        )
    }

}
