/*
 * Binds a ListItem holding TitledTextWithIconData to a row with a title, a text, an optional value
 * icon and optional help or info icons. bind stores the click listener, casts the item into the
 * lateinit data field and then runs the show and setup steps that read that field.
 * setDataFromListItem must therefore come before them, or reading data throws
 * UninitializedPropertyAccessException. Background and padding come straight from the item's
 * settings.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.TextWithTitleItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.TitledTextWithIconData

class TitledTextWithIconViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup) :
    BaseViewHolder(layoutInflater, parent, R.layout.text_with_title_item) {

    private val binding = TextWithTitleItemBinding.bind(itemView)
    private lateinit var data: TitledTextWithIconData
    private var listener: OnHelpClickListener? = null

    /**
     * The click lambda set in showHelpHintData reads the listener field when the row is tapped. A
     * later bind therefore changes which listener receives the click.
     */
    fun bind(listItem: ListItem, listener: OnHelpClickListener? = null) {
        this.listener = listener
        setDataFromListItem(listItem)
        showText()
        showIcon()
        showTitle()
        showHelpHintData()
        setupBackgroundColor(listItem)
        setupPaddings(listItem)
    }

    /**
     * There are three cases. With no hint data, neither icon is shown and the row is not
     * clickable. With showInfoIconNextToText true, the grey info icon goes at the end of the text.
     * Otherwise the help icon goes at the end of the title.
     */
    private fun showHelpHintData() {
        val helpHintData = data.helpHintData
        val infoIconNeeded = helpHintData?.showInfoIconNextToText == true
        // The help icon goes next to the title only when the info icon isn't shown next to the text
        val resource = if (data.helpHintData == null || infoIconNeeded) {
            0
        } else {
            R.drawable.ic_help
        }
        // The relative variant places the drawable at the end side, which becomes the left side in
        // right-to-left layouts.
        binding.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, resource, 0)
        if (helpHintData != null) {
            binding.root.setOnClickListener {
                listener?.onHelpClick(helpHintData)
            }
        } else {
            binding.root.setOnClickListener(null)
            // Clearing the listener does not reset clickability on Android, so it is turned off
            // explicitly.
            binding.root.isClickable = false
        }
        binding.text.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            if (infoIconNeeded) R.drawable.ic_info_grey_40 else 0,
            0
        )
    }

    /**
     * If settings are absent, the padding is 0 dp on top and 16 dp at the bottom. Horizontal
     * padding is kept.
     */
    private fun setupPaddings(listItem: ListItem) {
        val marginTop = listItem.settings?.marginTopInDp ?: DEFAULT_PADDING_TOP_IN_DP
        val marginBottom = listItem.settings?.marginBottomInDp ?: DEFAULT_PADDING_BOTTOM_IN_DP
        binding.root.setPadding(
            binding.root.paddingLeft,
            ResourcesUtils.getPxByDp(marginTop),
            binding.root.paddingRight,
            ResourcesUtils.getPxByDp(marginBottom)
        )
    }

    private fun setupBackgroundColor(listItem: ListItem) {
        val backgroundColorRes = listItem.settings?.backgroundColorRes
        // A null colour leaves the current background untouched.
        if (backgroundColorRes != null) {
            binding.root.setBackgroundColor(ResourcesUtils.getColor(backgroundColorRes))
        }
    }

    private fun showTitle() {
        binding.titleText.text = data.title
    }

    private fun showText() {
        // When capitalisation is on, "hello" becomes "Hello". titlecase returns a String for the
        // first char, and the rest is appended. Null or empty text passes through unchanged.
        binding.text.text = data.text.let {
            if (data.isCapitalizeFirstChar && !it.isNullOrEmpty()) {
                it.first().titlecase() + it.substring(1)
            } else {
                it
            }
        }
    }

    private fun showIcon() {
        binding.valueIcon.apply {
            // A resource id of 0 means no icon. The view is hidden and no drawable is loaded.
            isVisible = data.iconResource != 0
            if (isVisible) {
                setImageDrawable(ResourcesUtils.getDrawable(data.iconResource))
            }
        }
    }

    private fun setDataFromListItem(listItem: ListItem) {
        data = listItem.data as TitledTextWithIconData
    }

    private companion object {
        const val DEFAULT_PADDING_TOP_IN_DP = 0
        const val DEFAULT_PADDING_BOTTOM_IN_DP = 16
    }
}
