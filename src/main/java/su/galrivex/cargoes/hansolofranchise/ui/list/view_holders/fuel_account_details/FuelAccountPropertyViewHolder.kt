/*
 * Shows one label and value row of fuel account details. bind stores the item's PropertyData and
 * Settings in fields, then applies padding and text from those fields, so both fields must be set
 * before either helper runs.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.fuel_account_details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updatePadding

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.FuelAccountPropertyItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.PropertyData

class FuelAccountPropertyViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.fuel_account_property_item) {

    private companion object {

        /**
         * These dp values are used when the item has no Settings or a setting is null. With no
         * Settings, the row gets 0 dp top padding and 8 dp bottom padding.
         */
        const val DEFAULT_TOP_PADDING_IN_DP = 0
        const val DEFAULT_BOTTOM_PADDING_IN_DP = 8
    }

    private val binding = FuelAccountPropertyItemBinding.bind(itemView)

    private var propertyData: PropertyData? = null
    private var settings: Settings? = null

    fun bind(item: ListItem) {
        // Throws if the item's data is null or not a PropertyData.
        propertyData = item.data as PropertyData
        settings = item.settings

        setupBottomMargin()
        showLabelAndValue()
    }

    /**
     * Sets the root view's top and bottom padding rather than margins. Each dp value goes through
     * ResourcesUtils.getPxByDp, and updatePadding keeps the current left and right padding.
     */
    private fun setupBottomMargin() {
        val marginTopPx = settings?.marginTopInDp ?: DEFAULT_TOP_PADDING_IN_DP
        val marginBottomPx = settings?.marginBottomInDp ?: DEFAULT_BOTTOM_PADDING_IN_DP

        binding.root.updatePadding(
            top = ResourcesUtils.getPxByDp(marginTopPx),
            bottom = ResourcesUtils.getPxByDp(marginBottomPx)
        )
    }

    private fun showLabelAndValue() {
        binding.labelText.text = propertyData?.label
        binding.valueText.text = propertyData?.value
    }
}
