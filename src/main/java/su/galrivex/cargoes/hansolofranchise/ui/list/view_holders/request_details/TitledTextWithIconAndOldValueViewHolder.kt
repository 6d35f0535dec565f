/*
 * Shows one list row with a title, a current value and a struck-through old value, where each
 * value can have an icon. All of these come from the item's TitledTextWithIconAndOldValueData
 * payload. bind first stores the payload, then the text, icon and title steps read it. The
 * background and padding steps read the item's optional settings.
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
import su.galrivex.cargoes.hansolofranchise.databinding.TextWithTitleAndOldValueItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.TitledTextWithIconAndOldValueData

class TitledTextWithIconAndOldValueViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.text_with_title_and_old_value_item) {

    private companion object {
        const val DEFAULT_PADDING_TOP_IN_DP: Int = 8
        const val DEFAULT_PADDING_BOTTOM_IN_DP: Int = 8
    }

    private lateinit var data: TitledTextWithIconAndOldValueData
    private val binding = TextWithTitleAndOldValueItemBinding.bind(itemView)

    /**
     * setDataFromListItem has to come first, because every show step reads the lateinit data.
     */
    fun bind(listItem: ListItem) {
        setDataFromListItem(listItem)
        showText()
        showIcon()
        showTitle()
        setupBackgroundColor(listItem)
        setupPaddings(listItem)
    }

    private fun setupPaddings(listItem: ListItem) {
        // Unlike the plain old-value row, both defaults here are 8dp. Values from settings
        // override them and are applied as padding, not margins.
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
        // Without a color resource, the root's background is left unchanged.
        listItem.settings?.backgroundColorRes?.let {
            binding.root.setBackgroundColor(ResourcesUtils.getColor(it))
        }
    }

    private fun showTitle() {
        // The title is set even when it is null or empty; only the text and the old value hide
        // themselves.
        binding.titleText.text = data.title
    }

    private fun showText() {
        // takeIf yields null when capitalization is off, so the elvis below falls back to the raw
        // text. When it is on, "pallet" becomes "Pallet", and an empty string passes through
        // unchanged.
        val text: CharSequence? = data.text.takeIf { data.isCapitalizeFirstChar }
            ?.let {
                if (it.isEmpty()) {
                    it
                } else {
                    buildString {
                        append(it[0].titlecase())
                        append(it.substring(1))
                    }
                }
            }
            ?: data.text

        binding.text.apply {
            isVisible = text.isNullOrEmpty().not()
            setText(text)
        }

        binding.oldValue.apply {
            isVisible = data.oldValue.isNullOrEmpty().not()
            // This assignment leaves strike-through as the only paint flag on the view.
            paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            setText(data.oldValue)
        }
    }

    private fun showIcon() {
        binding.valueIcon.apply {
            // A resource id of 0 means no icon: the view is hidden and no drawable is loaded, so
            // any image set earlier stays on the hidden view.
            isVisible = data.iconResource != 0

            // isVisible is read back from the line above to decide whether to load the drawable.
            if (isVisible) {
                setImageDrawable(ResourcesUtils.getDrawable(data.iconResource))
            }
        }

        binding.oldValueIcon.apply {
            isVisible = data.oldIconResource != 0

            if (isVisible) {
                setImageDrawable(ResourcesUtils.getDrawable(data.oldIconResource))
            }
        }
    }

    private fun setDataFromListItem(listItem: ListItem) {
        // Throws ClassCastException for any other data type.
        data = listItem.data as TitledTextWithIconAndOldValueData
    }
}
