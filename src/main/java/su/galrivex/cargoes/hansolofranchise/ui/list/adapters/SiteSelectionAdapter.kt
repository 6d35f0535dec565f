/*
 * Renders a mixed list for choosing sites, made of headers, history entries, checkbox rows and
 * single-select items. getItemViewType maps each ListItem type to a local view-type code, and
 * onCreateViewHolder builds the holder for that code. onBindViewHolder works the code out again
 * from the item to cast the holder and pass the matching listener. updateWithDiffUtils diffs the
 * current items against a new list with CatalogSelectionDiffUtil.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import su.galrivex.cargoes.hansolofranchise.core.base.list.adapters.BaseAdapter
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.ui.list.diffutils.CatalogSelectionDiffUtil
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.CheckboxSelectionItemViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.SingleSelectViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.SiteHistorySelectViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.TextViewHolder

class SiteSelectionAdapter(
	layoutInflater: LayoutInflater,
	private val siteHistorySelectViewHolderListener: SiteHistorySelectViewHolder.SiteHistorySelectViewHolderListener,
	private val checkboxSelectViewHolderListener: CheckboxSelectionItemViewHolder.CheckboxSelectionItemViewHolderListener?,
	private val singleSelectViewHolderListener: SingleSelectViewHolder.SingleSelectViewHolderListener
) : BaseAdapter<ListItem, BaseViewHolder>(layoutInflater) {
	/**
	 * These codes are local to this adapter and do not follow the item type names: a SELECT item
	 * is shown as history and a CHECKBOX item as a site row.
	 */
	private companion object {
		const val TYPE_HEADER = 0
		const val TYPE_HISTORY = 1
		const val TYPE_SITE = 2
		const val TYPE_ITEM = 3
	}

	/**
	 * Item types not listed here get -1, which onCreateViewHolder rejects by throwing.
	 */
	override fun getItemViewType(item: ListItem) = when (item.type) {
		ListItemTypes.TEXT -> TYPE_HEADER
		ListItemTypes.SELECT -> TYPE_HISTORY
		ListItemTypes.CHECKBOX -> TYPE_SITE
		ListItemTypes.ITEM -> TYPE_ITEM
		else -> -1
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = when (viewType) {
		TYPE_HEADER -> TextViewHolder(layoutInflater, parent)
		TYPE_HISTORY -> SiteHistorySelectViewHolder(layoutInflater, parent)
		TYPE_SITE -> CheckboxSelectionItemViewHolder(layoutInflater, parent)
		TYPE_ITEM -> SingleSelectViewHolder(layoutInflater, parent)
		else -> throwUnknownViewHolderTypeException()
	}

	/**
	 * The type comes from the item, not from holder.itemViewType, so each cast relies on the item
	 * having the type the holder was created for.
	 */
	override fun onBindViewHolder(holder: BaseViewHolder, item: ListItem) {
		when (getItemViewType(item)) {
			TYPE_HEADER -> (holder as TextViewHolder).bind(item)
			TYPE_HISTORY -> (holder as SiteHistorySelectViewHolder).bind(item, siteHistorySelectViewHolderListener)
			// The checkbox listener is nullable and is passed on unchanged.
			TYPE_SITE -> (holder as CheckboxSelectionItemViewHolder).bind(item, checkboxSelectViewHolderListener)
			TYPE_ITEM -> (holder as SingleSelectViewHolder).bind(item, singleSelectViewHolderListener)
			else -> throwUnknownViewHolderTypeException()
		}
	}

	/**
	 * items is still the old list at this point, and DiffUtil.calculateDiff runs synchronously on
	 * the calling thread before the result is applied.
	 */
	fun updateWithDiffUtils(listItems: List<ListItem>) {
		updateItemsWithDiffUtil(
			listItems = listItems,
			result = DiffUtil.calculateDiff(CatalogSelectionDiffUtil(items, listItems))
		)
	}
}
