/*
 * Binds a ListItem holding TotalCostData to a price row. The row shows a per-kilometre price, a
 * formatted total, a title, an optional title icon, a hint icon and a bonus marker. bind casts the
 * item into the lateinit data field before any step reads it, then applies the item's background
 * and padding. It finally hands both the listener and the data to setupListener. Tapping the price
 * then opens the help hint only for a price with bonuses that carries hint data.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.TotalCostTextItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo.TotalCostData

class TotalCostTextViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup) :
    BaseViewHolder(layoutInflater, parent, R.layout.total_cost_text_item) {

    private val binding = TotalCostTextItemBinding.bind(itemView)
    private lateinit var data: TotalCostData

    /**
     * The listener is not stored. It is used only to build the click handler on priceContainer.
     */
    fun bind(listItem: ListItem, onHelpClickListener: OnHelpClickListener?) {
        setDataFromListItem(listItem)
        showPricePerKilometer()
        showPrice()
        showTitle()
        showIcons()
        showBonuses()
        setupBackgroundColor(listItem)
        setupPaddings(listItem)
        setupListener(onHelpClickListener, data)
    }

    /**
     * The data parameter is captured by the click lambda, so a tap uses the item from this bind.
     * Each bind replaces the previous handler.
     */
    private fun setupListener(listener: OnHelpClickListener?, data: TotalCostData) {
        with(binding) {
            priceContainer.setOnClickListener {
                // The hint is only shown for prices with bonuses
                if (data.bonuses) {
                    data.helpHintData?.let { helpHintData ->
                        listener?.onHelpClick(helpHintData)
                    }
                }
            }
        }
    }

    private fun showBonuses() {
        binding.bonusIcon.isVisible = data.bonuses
    }

    private fun showIcons() {
        with(binding) {
            // A null iconResource hides the title image. A non-null value is set and the image is
            // shown.
            data.iconResource?.let {
                titleImage.setImageResource(it)
                titleImage.isVisible = true
            } ?: run {
                titleImage.isVisible = false
            }
            // The hint icon depends only on hint data being present, whether or not the price has
            // bonuses.
            hintImage.isVisible = data.helpHintData != null
        }
    }

    private fun showTitle() {
        // A null title is shown as an empty string, so no text remains from a recycled row.
        binding.titleText.text = data.title ?: ""
    }

    private fun setupPaddings(listItem: ListItem) {
        // Unlike the other rows, both defaults here are 0 dp, so a row without settings gets no
        // vertical padding.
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
        if (backgroundColorRes != null) {
            binding.root.setBackgroundColor(ResourcesUtils.getColor(backgroundColorRes))
        }
    }

    private fun showPrice() {
        // A null formatted price shows as empty text.
        binding.priceText.text = data.formattedPrice ?: ""
    }

    private fun showPricePerKilometer() {
        // The view is visible only when pricePerKilometer is non-null. The text is set from the
        // price_per_kilometer template either way.
        binding.pricePerKmText.isVisible = data.pricePerKilometer != null
        binding.pricePerKmText.text = ResourcesUtils.getString(
            R.string.price_per_kilometer,
            FormatUtils.formatPrice(data.pricePerKilometer)
        )
    }

    private fun setDataFromListItem(listItem: ListItem) {
        data = listItem.data as TotalCostData
    }

    private companion object {
        const val DEFAULT_PADDING_TOP_IN_DP = 0
        /**
         * The bottom default is 0 dp, where the text rows use 16 dp.
         */
        const val DEFAULT_PADDING_BOTTOM_IN_DP = 0
    }
}
