/*
 * Shows a flat list of BusinessProcessBenefitData entries with a single holder class. viewType is
 * ignored when holders are created, and each bind simply hands the item to
 * BusinessProcessBenefitViewHolder, so the adapter needs no type mapping.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.adapters.multiservice

import android.view.LayoutInflater
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.core.base.list.adapters.BaseAdapter
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.BusinessProcessBenefitData
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.multiservice.BusinessProcessBenefitViewHolder

class BusinessProcessBenefitsAdapter(
    layoutInflater: LayoutInflater
) : BaseAdapter<BusinessProcessBenefitData, BusinessProcessBenefitViewHolder>(layoutInflater) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BusinessProcessBenefitViewHolder {
        return BusinessProcessBenefitViewHolder(layoutInflater, parent)
    }

    override fun onBindViewHolder(
        holder: BusinessProcessBenefitViewHolder,
        item: BusinessProcessBenefitData
    ) {
        holder.bind(item)
    }

}
