/*
 * Holds one row inflated from item_companies and shows a contractor name in its title text.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.companies.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.databinding.ItemCompaniesBinding

class CompaniesViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.item_companies) {

    /**
     * The binding is made once per holder, so bind only changes text when the row is recycled.
     */
    private val binding = ItemCompaniesBinding.bind(itemView)

    fun bind(contractorName: String?) {
        // A null name shows as an empty title, which also clears text from an earlier bind.
        binding.itemCompaniesContractTitleTxt.text = contractorName.orEmpty()
    }
}
