/*
 * Renders a list of search filter rows: period pickers, selection rows, headings, dividers and
 * switches. getItemViewTypeByType turns each item's type into a view-type code, and
 * onCreateViewHolder builds the holder for it. onBindViewHolder dispatches on the code stored in
 * the holder, casts the holder and hands it the matching listener. Because the class implements
 * DiffUtilsUpdater, CompositeAdapters.update sends new lists to updateWithDiffUtils, which diffs
 * them with TransportationsSearchFiltersDiffUtils.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import su.galrivex.cargoes.hansolofranchise.core.base.list.adapters.BaseAdapter
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.ui.list.diffutils.DiffUtilsUpdater
import su.galrivex.cargoes.hansolofranchise.ui.list.diffutils.TransportationsSearchFiltersDiffUtils
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.DividerViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.HeadingViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.PeriodViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.selection.FilterSelectionViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.switches.SwitchWithDescriptionViewHolder

class TransportationsSearchFiltersAdapter(
	layoutInflater: LayoutInflater,
	private val periodViewHolderListener: PeriodViewHolder.PeriodViewHolderListener,
	private val filterSelectionViewHolderListener: FilterSelectionViewHolder.FilterSelectionViewHolderListener,
	private val switchWithDescriptionViewHolderListener: SwitchWithDescriptionViewHolder.SwitchWithDescriptionViewHolderListener
) : BaseAdapter<ListItem, BaseViewHolder>(layoutInflater), DiffUtilsUpdater<ListItem> {
	/**
	 * The codes start at 1, and -1 is reserved for unmapped item types.
	 */
	private companion object {
		const val TYPE_PERIOD = 1
		const val TYPE_SELECTION = 2
		const val TYPE_HEADER = 3
		const val TYPE_DIVIDER = 4
		const val TYPE_SWITCH = 5
	}

	override fun getItemViewType(item: ListItem): Int = getItemViewTypeByType(item)
	/**
	 * An unmapped item throws here. For example, a TEXT item gets -1 from getItemViewTypeByType
	 * and reaches the else branch.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = when (viewType) {
		TYPE_PERIOD -> PeriodViewHolder(layoutInflater, parent)
		TYPE_SELECTION -> FilterSelectionViewHolder(layoutInflater, parent)
		TYPE_HEADER -> HeadingViewHolder(layoutInflater, parent)
		TYPE_DIVIDER -> DividerViewHolder(layoutInflater, parent)
		TYPE_SWITCH -> SwitchWithDescriptionViewHolder(layoutInflater, parent)
		else -> throwUnknownViewHolderTypeException()
	}

	override fun onBindViewHolder(holder: BaseViewHolder, item: ListItem) {
		// This dispatches on the code the holder was created with, so each cast matches the
		// holder's class. An unknown code never gets this far because onCreateViewHolder already
		// throws for it.
		when(holder.itemViewType) {
			TYPE_PERIOD -> (holder as PeriodViewHolder).bind(item, periodViewHolderListener)
			TYPE_SELECTION -> (holder as FilterSelectionViewHolder).bind(item, filterSelectionViewHolderListener)
			TYPE_HEADER -> (holder as HeadingViewHolder).bind(item)
			TYPE_DIVIDER -> (holder as DividerViewHolder).bind(item)
			TYPE_SWITCH -> (holder as SwitchWithDescriptionViewHolder).bind(item, switchWithDescriptionViewHolderListener)
		}
	}

	/**
	 * this.items is the list currently shown and items is the incoming one. The named arguments
	 * keep the two apart, since the parameter shadows the field.
	 */
	override fun updateWithDiffUtils(items: List<ListItem>) {
		updateItemsWithDiffUtil(
			listItems = items,
			result = DiffUtil.calculateDiff(TransportationsSearchFiltersDiffUtils(attachedItems = this.items, newItems = items))
		)
	}

	/**
	 * Any type not listed here, such as TEXT, maps to -1.
	 */
	private fun getItemViewTypeByType(item: ListItem) = when(item.type) {
		ListItemTypes.PERIOD -> TYPE_PERIOD
		ListItemTypes.SELECT -> TYPE_SELECTION
		ListItemTypes.HEADING -> TYPE_HEADER
		ListItemTypes.DIVIDER -> TYPE_DIVIDER
		ListItemTypes.SWITCH -> TYPE_SWITCH
		else -> -1
	}
}
