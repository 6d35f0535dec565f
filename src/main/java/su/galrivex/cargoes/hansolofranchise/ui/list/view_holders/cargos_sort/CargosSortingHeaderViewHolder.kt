/*
 * Shows a sorting-section header row whose item data is the header text itself.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargos_sort

import android.view.LayoutInflater
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.databinding.CargosSortingHeaderItemBinding

class CargosSortingHeaderViewHolder(
	layoutInflater: LayoutInflater,
	parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.cargos_sorting_header_item) {

	private val binding = CargosSortingHeaderItemBinding.bind(itemView)

	fun bind(listItem: ListItem) {
		// This is a hard cast, so the item data must be a String. Any other type throws
		// ClassCastException.
		val text = listItem.data as String

		binding.headerText.setText(text)
	}
}
