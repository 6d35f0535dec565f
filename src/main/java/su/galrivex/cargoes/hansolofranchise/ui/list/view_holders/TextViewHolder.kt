/*
 * Binds a ListItem whose data is TextData to one text view. bind first stores the item's data and
 * settings in fields, then three helpers read those fields to set the vertical padding, the text
 * colour and the text. When settings or a colour are missing, the helpers fall back to defaults.
 * The cast in bind throws ClassCastException for any other data type.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.TextItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.TextData

class TextViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup) :
    BaseViewHolder(layoutInflater, parent, R.layout.text_item) {

    private val binding = TextItemBinding.bind(itemView)
    private var data: TextData? = null
    private var settings: Settings? = null

    /**
     * Must run before the helpers, because they read only the data and settings fields it assigns.
     */
    fun bind(listItem: ListItem) {
        data = listItem.data as TextData
        settings = listItem.settings
        setupPaddings()
        setupTextColor()
        showText()
    }

    private fun setupPaddings() {
        // With no settings the view gets 0 dp on top and 16 dp at the bottom. Only top and bottom
        // padding are replaced; left and right keep their layout values.
        val marginTop = settings?.marginTopInDp ?: DEFAULT_MARGIN_TOP_IN_DP
        val marginBottom = settings?.marginBottomInDp ?: DEFAULT_MARGIN_BOTTOM_IN_DP
        val marginTopPx = ResourcesUtils.getPxByDp(marginTop)
        val marginBottomPx = ResourcesUtils.getPxByDp(marginBottom)
        binding.text.setPadding(
            binding.text.paddingLeft,
            marginTopPx,
            binding.text.paddingRight,
            marginBottomPx
        )
    }

    private fun setupTextColor() {
        // A null colour resource falls back to colorGrey.
        val textColorResource = data?.textColorResource ?: R.color.colorGrey
        val textColor = ResourcesUtils.getColor(textColorResource)
        binding.text.setTextColor(textColor)
    }

    private fun showText() {
        // A null text clears whatever the recycled view showed before.
        binding.text.text = data?.text
    }

    private companion object {
        const val DEFAULT_MARGIN_TOP_IN_DP = 0
        const val DEFAULT_MARGIN_BOTTOM_IN_DP = 16
    }
}
