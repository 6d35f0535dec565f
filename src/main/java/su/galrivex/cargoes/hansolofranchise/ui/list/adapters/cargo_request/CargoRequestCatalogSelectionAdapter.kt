/*
 * Shows ListItem rows as single-select entries with descriptions and refreshes them by diffing the
 * old and new lists. All rows share one holder type and the listener passed in at construction,
 * and updates diff against the current items before handing the new list and result to the base
 * adapter.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.adapters.cargo_request

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import su.galrivex.cargoes.hansolofranchise.core.base.list.adapters.BaseAdapter
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.ui.list.diffutils.CargoRequestCatalogSelectionDiffUtil
import su.galrivex.cargoes.hansolofranchise.ui.list.diffutils.DiffUtilsUpdater
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.SingleSelectWithDescriptionViewHolder

class CargoRequestCatalogSelectionAdapter(
    layoutInflater: LayoutInflater,
    private val selectViewHolderListener: SingleSelectWithDescriptionViewHolder.SingleSelectWithDescriptionViewHolderListener
) : BaseAdapter<ListItem, SingleSelectWithDescriptionViewHolder>(layoutInflater), DiffUtilsUpdater<ListItem> {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleSelectWithDescriptionViewHolder {
        // viewType is ignored, so every position gets the same holder layout.
        return SingleSelectWithDescriptionViewHolder(layoutInflater, parent)
    }

    override fun onBindViewHolder(holder: SingleSelectWithDescriptionViewHolder, item: ListItem) {
        holder.bind(item, selectViewHolderListener)
    }

    override fun updateWithDiffUtils(items: List<ListItem>) {
        val diffUtil = CargoRequestCatalogSelectionDiffUtil(this.items, items)
        // DiffUtil.calculateDiff runs synchronously on the calling thread.
        val result = DiffUtil.calculateDiff(diffUtil)
        updateItemsWithDiffUtil(items, result)
    }
}
