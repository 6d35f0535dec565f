/*
 * Builds and fills view holders for the transactions filters list and updates its contents through
 * DiffUtil. Item types map to four private codes, and the period and selection holders are bound
 * together with their constructor listeners. updateWithDiffUtils compares the current items with a
 * new list and applies the changes through the base class's updateItemsWithDiffUtil.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.adapters.fuel_account_details

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import su.galrivex.cargoes.hansolofranchise.core.base.list.adapters.BaseAdapter
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.ui.list.diffutils.DiffUtilsUpdater
import su.galrivex.cargoes.hansolofranchise.ui.list.diffutils.fuel_account_details.TransactionsFiltersDiffUtils
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.DividerViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.HeadingViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.PeriodViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.selection.FilterSelectionViewHolder

/**
 * Адаптер для фильтров транзакций.
 */
class TransactionsFiltersAdapter(
        layoutInflater: LayoutInflater,
        private val periodViewHolderListener: PeriodViewHolder.PeriodViewHolderListener,
        private val filterSelectionViewHolderListener: FilterSelectionViewHolder.FilterSelectionViewHolderListener
) : BaseAdapter<ListItem, BaseViewHolder>(layoutInflater), DiffUtilsUpdater<ListItem> {

    private companion object {
        const val TYPE_PERIOD = 1
        const val TYPE_SELECTION = 2
        const val TYPE_HEADER = 3
        const val TYPE_DIVIDER = 4
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            TYPE_PERIOD -> PeriodViewHolder(layoutInflater, parent)
            TYPE_SELECTION -> FilterSelectionViewHolder(layoutInflater, parent)
            TYPE_HEADER -> HeadingViewHolder(layoutInflater, parent)
            TYPE_DIVIDER -> DividerViewHolder(layoutInflater, parent)
            else -> throwUnknownViewHolderTypeException()
        }
    }

    /**
     * Dispatch relies on holder.itemViewType matching the class built in onCreateViewHolder for
     * the same code.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, item: ListItem) {
        when (holder.itemViewType) {
            TYPE_PERIOD -> (holder as PeriodViewHolder).bind(item, periodViewHolderListener)
            TYPE_SELECTION -> (holder as FilterSelectionViewHolder).bind(item, filterSelectionViewHolderListener)
            TYPE_HEADER -> (holder as HeadingViewHolder).bind(item)
            TYPE_DIVIDER -> (holder as DividerViewHolder).bind(item)
        }
    }

    /**
     * Only the item type is consulted. Unlike the fuel account details adapter there is no id
     * fallback, so any other type gives -1 and onCreateViewHolder rejects it.
     */
    override fun getItemViewType(item: ListItem): Int {
        return getItemViewTypeByType(item)
    }

    override fun updateWithDiffUtils(items: List<ListItem>) {
        // The diff must be computed before the items are replaced, since this.items is read here
        // as the old list. DiffUtil.calculateDiff runs synchronously on the calling thread.
        val diff = DiffUtil.calculateDiff(TransactionsFiltersDiffUtils(this.items, items))

        // Passes the new list together with the diff that was computed against the old one.
        this.updateItemsWithDiffUtil(items, diff)
    }

    /**
     * Example: a DIVIDER item gives TYPE_DIVIDER (4), which creates a DividerViewHolder. PROPERTY
     * and BUTTON items are not handled in this list.
     */
    private fun getItemViewTypeByType(item: ListItem): Int {
        return when (item.type) {
            ListItemTypes.PERIOD -> TYPE_PERIOD
            ListItemTypes.SELECT -> TYPE_SELECTION
            ListItemTypes.HEADING -> TYPE_HEADER
            ListItemTypes.DIVIDER -> TYPE_DIVIDER
            else -> -1
        }
    }
}
