/*
 * Shows popup menu entries as a list with a single row type. Every row is a
 * PopupMenuItemViewHolder, and each bind passes the item together with the listener given at
 * construction.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import su.galrivex.cargoes.hansolofranchise.core.base.list.adapters.BaseAdapter
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.PopupMenuItem
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.PopupMenuItemViewHolder

class PopupMenuAdapter(
	layoutInflater: LayoutInflater,
	private val popupMenuItemViewHolderListener: PopupMenuItemViewHolder.PopupMenuItemViewHolderListener
) : BaseAdapter<PopupMenuItem, BaseViewHolder>(layoutInflater) {
	/**
	 * viewType is ignored because this adapter has only one row type.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = PopupMenuItemViewHolder(layoutInflater, parent)

	/**
	 * The cast holds because onCreateViewHolder creates only PopupMenuItemViewHolder.
	 */
	override fun onBindViewHolder(holder: BaseViewHolder, item: PopupMenuItem) {
		(holder as PopupMenuItemViewHolder).bind(item, popupMenuItemViewHolderListener)
	}
}
