/*
 * Fills one benefit card: bind sets the icon from a drawable resource and the title as plain text.
 * It passes the description through SpannableUtils.getBulletedString and shows whatever that
 * helper returns.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.multiservice

import android.view.LayoutInflater
import android.view.ViewGroup
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.databinding.BusinessProcessBenefitItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.BusinessProcessBenefitData
import su.galrivex.cargoes.hansolofranchise.utils.SpannableUtils

class BusinessProcessBenefitViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
): BaseViewHolder(layoutInflater, parent, R.layout.business_process_benefit_item) {

    private val binding = BusinessProcessBenefitItemBinding.bind(itemView)

    /**
     * Every view is set on each call, so a recycled holder keeps nothing from its previous item.
     */
    fun bind(data: BusinessProcessBenefitData) {
        binding.iconImage.setImageResource(data.iconResource)
        binding.titleText.text = data.title
        binding.descriptionText.text = SpannableUtils.getBulletedString(data.description)
    }
}
