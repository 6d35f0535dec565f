/*
 * Renders a hint row with a title, an optional info icon and a tap target that reports the item's
 * help hint. bind first stores the item's TextWithIconAndHintData in the data field; the later
 * steps read that field and the item's settings to fill the views, color the background, pad the
 * row and attach the click listener.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.BlueHintTextItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.TextWithIconAndHintData
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData

class BlueHintTextViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup) :
    BaseViewHolder(layoutInflater, parent, R.layout.blue_hint_text_item) {

    private val binding: BlueHintTextItemBinding = BlueHintTextItemBinding.bind(itemView)

    /**
     * Set at the start of every bind; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var data: TextWithIconAndHintData

    fun bind(listItem: ListItem, listener: OnHelpClickListener? = null) {
        setDataFromListItem(listItem)
        showTitle()
        showIcon()
        setupBackgroundColor(listItem)
        setupPaddings(listItem)
        setupListener(listener, data.helpHintData)
    }

    /**
     * The help data is captured at bind time; with a null listener, taps are ignored.
     */
    private fun setupListener(listener: OnHelpClickListener?, listItem: HelpHintData) {
        binding.hintContainer.setOnClickListener {
            listener?.onHelpClick(listItem)
        }
    }

    private fun setupPaddings(listItem: ListItem) {
        // Each side falls back to 12 dp when settings or its field is null. For example, settings
        // with only marginTopInDp = 4 give top 4 and bottom 12, while left and right padding are
        // kept.
        var paddingTop = listItem.settings?.marginTopInDp ?: DEFAULT_PADDING_TOP_IN_DP
        var paddingBottom = listItem.settings?.marginBottomInDp ?: DEFAULT_PADDING_BOTTOM_IN_DP
        binding.root.setPadding(
            binding.root.paddingLeft,
            ResourcesUtils.getPxByDp(paddingTop),
            binding.root.paddingRight,
            ResourcesUtils.getPxByDp(paddingBottom)
        )
    }

    private fun setupBackgroundColor(listItem: ListItem) {
        // With no color resource, the background is left unchanged.
        listItem.settings?.backgroundColorRes?.let { color ->
            binding.root.setBackgroundColor(ResourcesUtils.getColor(color))
        }
    }

    private fun showTitle() {
        binding.titleText.text = data.title
    }

    private fun showIcon() {
        // Visible when icon is true; otherwise the view is GONE.
        binding.infoImage.isVisible = data.icon
    }

    private fun setDataFromListItem(listItem: ListItem) {
        data = listItem.data as TextWithIconAndHintData
    }

    private companion object {
        @Deprecated("Use Settings")
        const val DEFAULT_PADDING_TOP_IN_DP = 12

        @Deprecated("Use Settings")
        const val DEFAULT_PADDING_BOTTOM_IN_DP = 12
    }
}
