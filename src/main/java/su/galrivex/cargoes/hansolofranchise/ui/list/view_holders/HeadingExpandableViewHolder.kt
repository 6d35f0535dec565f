/*
 * Binds a list item holding expandable text into a heading row with a chevron button. bind casts
 * the item's data and then applies the text, text style, chevron icon, background, bottom padding
 * and click handlers in turn. Each step reads the item's optional settings, and most of them fall
 * back to a default when a value is missing. The chevron and the whole row both pass the bound
 * item to the same listener callback. The holder never changes the expanded state itself, so the
 * chevron only flips when bind runs again with updated data.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.HeadingExpandableItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.ExpandableTextData

class HeadingExpandableViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup)
    : BaseViewHolder(layoutInflater, parent, R.layout.heading_expandable_item) {

    private companion object {
        /**
         * Treated as dp and turned into pixels in setupPaddings, so 16 becomes 32px on a
         * 2x-density screen.
         */
        const val DEFAULT_VERTICAL_PADDING = 16
    }

    private val binding = HeadingExpandableItemBinding.bind(itemView)

    fun bind(listItem: ListItem, listener: HeadingExpandableViewHolderListener?) = with(listItem) {
        // Throws ClassCastException if the item's data is not ExpandableTextData. The local name
        // hides the receiver's data property inside with.
        val data = data as ExpandableTextData
        setupText(data)
        setupTextAppearance(this)
        setupExpandButton(data)
        setupBackgroundColor(this)
        setupPaddings(settings)
        setupListeners(listener, this)
    }

    private fun setupText(data: ExpandableTextData) {
        binding.text.text = data.text
    }

    private fun setupTextAppearance(listItem: ListItem) {
        // The bold body style is applied whenever the settings or their resource are null, so a
        // recycled holder never keeps the previous item's style.
        val textAppearanceRes = listItem.settings?.textAppearanceResource ?: R.style.Typography_Body1_Bold
        TextViewCompat.setTextAppearance(binding.text, textAppearanceRes)
    }

    private fun setupBackgroundColor(listItem: ListItem) {
        // There is no reset when no colour is set, so a recycled row keeps whatever background it
        // had before.
        listItem.settings?.backgroundColorRes?.let { backgroundColorRes ->
            val backgroundColor = ResourcesUtils.getColor(backgroundColorRes)
            binding.root.setBackgroundColor(backgroundColor)
        }
    }

    private fun setupPaddings(settings: Settings?) = with(binding.root) {
        val marginBottomInDp = settings?.marginBottomInDp ?: DEFAULT_VERTICAL_PADDING
        val marginBottomInPx = ResourcesUtils.getPxByDp(marginBottomInDp)
        // Only the bottom padding changes; left, top and right keep their current values.
        setPadding(paddingLeft, paddingTop, paddingRight, marginBottomInPx)
    }

    private fun setupExpandButton(data: ExpandableTextData) {
        // The icon reflects the current state: up when expanded, down when collapsed.
        val expandToIcon = if (data.isExpanded) R.drawable.ic_chevron_up else R.drawable.ic_chevron_down
        binding.expandButton.setImageResource(expandToIcon)
    }

    private fun setupListeners(listener: HeadingExpandableViewHolderListener?, listItem: ListItem) {
        // Handlers are replaced on every bind so that taps always report the item bound now. A
        // null listener turns taps into no-ops.
        binding.expandButton.setOnClickListener { listener?.onExpandButtonClicked(listItem) }
        binding.root.setOnClickListener { listener?.onExpandButtonClicked(listItem) }
    }

    interface HeadingExpandableViewHolderListener {

        fun onExpandButtonClicked(listItem: ListItem)
    }
}
