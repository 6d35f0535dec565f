/*
 * Shows every row as a checkbox holder and implements DiffUtilsUpdater. As a result,
 * CompositeAdapter refreshes it through a SelectionItemsDiffUtil diff rather than a plain replace.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import su.galrivex.cargoes.hansolofranchise.core.base.list.adapters.BaseAdapter
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.ui.list.diffutils.DiffUtilsUpdater
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.CheckboxSelectionItemViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.search.sites.list.diff_utils.SelectionItemsDiffUtil

class CheckboxSelectionItemsAdapter(
    layoutInflater: LayoutInflater,
    private val checkboxSelectionItemViewHolderListener: CheckboxSelectionItemViewHolder.CheckboxSelectionItemViewHolderListener? = null
): BaseAdapter<ListItem, BaseViewHolder>(layoutInflater), DiffUtilsUpdater<ListItem> {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return CheckboxSelectionItemViewHolder(layoutInflater, parent)
    }

    /**
     * The cast always holds because onCreateViewHolder makes only CheckboxSelectionItemViewHolder;
     * the listener may be null and is passed as is.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, item: ListItem) {
        (holder as CheckboxSelectionItemViewHolder).bind(item, checkboxSelectionItemViewHolderListener)
    }

    override fun updateWithDiffUtils(items: List<ListItem>) {
        // The parameter items shadows the adapter's own list, so this.items is needed to take the
        // old rows. They are read before updateItemsWithDiffUtil replaces them with the new ones.
        val inflatedItems = this.items
        val diffUtilCallback = SelectionItemsDiffUtil(inflatedItems, items)
        updateItemsWithDiffUtil(items, DiffUtil.calculateDiff(diffUtilCallback))
    }
}
