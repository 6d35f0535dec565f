/*
 * Shows one list row with a current text and a struck-through old value, both taken from the
 * item's TextDataWithOldValue payload. bind first stores the payload in data, and then the text,
 * background and padding steps read from it or from the item's optional settings.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.request_details

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.TextWithOldValueItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.TextDataWithOldValue

class TextWithOldValueViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.text_with_old_value_item) {

    private companion object {
        const val DEFAULT_PADDING_TOP_IN_DP: Int = 0
        const val DEFAULT_PADDING_BOTTOM_IN_DP: Int = 8
    }

    private lateinit var data: TextDataWithOldValue
    private val binding = TextWithOldValueItemBinding.bind(itemView)

    /**
     * setDataFromListItem must run first, because showText reads the lateinit data and would throw
     * if it were unset.
     */
    fun bind(listItem: ListItem) {
        setDataFromListItem(listItem)
        showText()
        setupBackgroundColor(listItem)
        setupPaddings(listItem)
    }

    private fun setupPaddings(listItem: ListItem) {
        // With no settings, the root gets 0dp top and 8dp bottom padding, each converted to
        // pixels. The margin values from settings are applied as padding, and left and right
        // padding are kept.
        val marginTopInDp = listItem.settings?.marginTopInDp ?: DEFAULT_PADDING_TOP_IN_DP
        val marginBottomInDp = listItem.settings?.marginBottomInDp ?: DEFAULT_PADDING_BOTTOM_IN_DP
        binding.root.apply {
            setPadding(
                paddingLeft,
                ResourcesUtils.getPxByDp(marginTopInDp),
                paddingRight,
                ResourcesUtils.getPxByDp(marginBottomInDp)
            )
        }
    }

    private fun setupBackgroundColor(listItem: ListItem) {
        // With no color resource, nothing is set and the root keeps its current background.
        listItem.settings?.backgroundColorRes?.let {
            binding.root.setBackgroundColor(ResourcesUtils.getColor(it))
        }
    }

    private fun showText() {
        binding.text.apply {
            // A null or empty string hides the view instead of leaving a blank line.
            isVisible = data.text.isNullOrEmpty().not()
            text = data.text
        }

        binding.oldValue.apply {
            isVisible = data.oldValue.isNullOrEmpty().not()
            // This assignment leaves strike-through as the only paint flag on the view.
            paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            text = data.oldValue
        }
    }

    private fun setDataFromListItem(listItem: ListItem) {
        // Throws ClassCastException if the item carries any other data type.
        data = listItem.data as TextDataWithOldValue
    }
}
