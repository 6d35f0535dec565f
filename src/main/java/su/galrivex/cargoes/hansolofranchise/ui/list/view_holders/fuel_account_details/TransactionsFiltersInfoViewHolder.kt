/*
 * Shows a single text line that describes the current transaction filters. bind puts the item's
 * data into the text view unchanged.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.fuel_account_details

import android.view.LayoutInflater
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.databinding.TransactionsFiltersInfoItemBinding

class TransactionsFiltersInfoViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.transactions_filters_info_item) {

    private val binding = TransactionsFiltersInfoItemBinding.bind(itemView)

    fun bind(item: ListItem) {
        // The item's data must be a non-null String, or the cast throws.
        val filtersInfo = item.data as String

        binding.filtersInfoText.text = filtersInfo
    }
}
