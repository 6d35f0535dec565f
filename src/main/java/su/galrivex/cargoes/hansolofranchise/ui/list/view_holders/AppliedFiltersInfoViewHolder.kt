/*
 * Shows the applied-filters text row: the layout is inflated through BaseViewHolder, bound once to
 * a view binding, and bind writes each item's text into it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.databinding.AppliedFiltersInfoItemBinding

class AppliedFiltersInfoViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup) :
    BaseViewHolder(layoutInflater, parent, R.layout.applied_filters_info_item) {

    private val binding: AppliedFiltersInfoItemBinding = AppliedFiltersInfoItemBinding.bind(itemView)

    fun bind(item: ListItem) {
        // data must be a String; any other type, or null, makes this cast throw.
        val filtersInfoText: String = item.data as String
        binding.filtersInfoText.setText(filtersInfoText)
    }
}
