/*
 * Shows every row as a single-select holder, whatever its type, and replaces its contents by
 * diffing the current items against a new list.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import su.galrivex.cargoes.hansolofranchise.core.base.list.adapters.BaseAdapter
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.ui.list.diffutils.CatalogSelectionDiffUtil
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.SingleSelectViewHolder

class CatalogSelectionAdapter(
    layoutInflater: LayoutInflater,
    private val singleSelectViewHolderListener: SingleSelectViewHolder.SingleSelectViewHolderListener
) : BaseAdapter<ListItem, SingleSelectViewHolder>(layoutInflater) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleSelectViewHolder {
        return SingleSelectViewHolder(layoutInflater, parent)
    }

    override fun onBindViewHolder(holder: SingleSelectViewHolder, item: ListItem) {
        holder.bind(item, singleSelectViewHolderListener)
    }

    /**
     * The diff is computed on the calling thread against items before updateItemsWithDiffUtil
     * swaps in listItems, so this order matters. This class does not implement DiffUtilsUpdater,
     * so CompositeAdapter would update it through updateItems instead.
     */
    fun updateWithDiffUtils(listItems: List<ListItem>) {
        val diffUtil = DiffUtil.calculateDiff(CatalogSelectionDiffUtil(items, listItems))
        updateItemsWithDiffUtil(listItems, diffUtil)
    }
}
