/*
 * Renders a hint row made of a title, an optional info icon, a background, vertical padding and a
 * tap handler on the hint container. bind first stores the cast data in a field, because
 * showTitle, showIcon and setupListener read that field rather than taking parameters. Calling any
 * of them before setDataFromListItem throws UninitializedPropertyAccessException. A tap hands the
 * item's help hint data to the listener, not the list item itself.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.HintTextItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.TextWithIconAndHintData
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData

class HintTextViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup)
    : BaseViewHolder(layoutInflater, parent, R.layout.hint_text_item) {

    /**
     * Replaced at the start of each bind; it holds the data of the item currently shown.
     */
    private lateinit var data: TextWithIconAndHintData

    private val binding: HintTextItemBinding = HintTextItemBinding.bind(itemView)

    private companion object {

        // Both defaults are zero, so an item without settings gets no top or bottom padding
        // instead of the layout's own padding.
        const val DEFAULT_PADDING_TOP_IN_DP = 0
        const val DEFAULT_PADDING_BOTTOM_IN_DP = 0
    }

    fun bind(listItem: ListItem, listener: OnHelpClickListener? = null) {
        setDataFromListItem(listItem)
        showTitle()
        showIcon()
        setupBackgroundColor(listItem)
        setupPaddings(listItem)
        // The listener defaults to null, and then taps on the hint do nothing.
        setupListener(listener, data.helpHintData)
    }

    private fun setupListener(listener: OnHelpClickListener?, listItem: HelpHintData) {
        binding.hintContainer.setOnClickListener { listener?.onHelpClick(listItem) }
    }

    private fun setupPaddings(listItem: ListItem) = with(listItem) {
        val topPadding = ResourcesUtils.getPxByDp(settings?.marginTopInDp ?: DEFAULT_PADDING_TOP_IN_DP)
        val bottomPadding = ResourcesUtils.getPxByDp(settings?.marginBottomInDp ?: DEFAULT_PADDING_BOTTOM_IN_DP)
        binding.root.setPadding(
            binding.root.paddingLeft,
            topPadding,
            binding.root.paddingRight,
            bottomPadding
        )
    }

    private fun setupBackgroundColor(listItem: ListItem) {
        // Nothing is reset when no colour is given, so a reused row keeps its earlier background.
        listItem.settings?.backgroundColorRes?.let {
            val backgroundColor = ResourcesUtils.getColor(it)
            binding.root.setBackgroundColor(backgroundColor)
        }
    }

    private fun showTitle() {
        binding.titleText.text = data.title
    }

    private fun showIcon() {
        // GONE rather than INVISIBLE, so a hidden icon takes up no space in the layout.
        binding.infoImage.visibility = if (data.icon) View.VISIBLE else View.GONE
    }

    private fun setDataFromListItem(listItem: ListItem) {
        data = listItem.data as TextWithIconAndHintData
    }
}
