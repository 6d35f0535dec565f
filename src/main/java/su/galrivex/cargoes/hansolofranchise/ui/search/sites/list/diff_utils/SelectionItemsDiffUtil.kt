/*
 * Tells DiffUtil how two lists of ListItem differ: rows match by id, and matched rows count as
 * unchanged when their SelectionData compare equal with ==, so a change in selection redraws only
 * that row.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.sites.list.diff_utils

import androidx.recyclerview.widget.DiffUtil

import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.data.SelectionData

internal class SelectionItemsDiffUtil(
    private val oldItems: List<ListItem>,
    private val newItems: List<ListItem>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size
    override fun getNewListSize(): Int = newItems.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].id == newItems[newItemPosition].id

    /**
     * Every item in both lists must carry SelectionData; any other data makes the cast throw.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldData = oldItems[oldItemPosition].data as SelectionData
        val newData = newItems[newItemPosition].data as SelectionData
        return oldData == newData
    }
}
