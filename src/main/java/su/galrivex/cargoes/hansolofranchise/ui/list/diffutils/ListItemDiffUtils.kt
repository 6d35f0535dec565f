/*
 * Shared DiffUtil.Callback for ListItem lists, which several callbacks in this package extend
 * without overrides. Identity needs both type and id, so (HEADING, "A") against (BUTTON, "A")
 * counts as a removal plus an insertion. Rows that are the same item are rebound only when data or
 * settings differ by ==.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.diffutils

import androidx.recyclerview.widget.DiffUtil
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem

/**
 * Items with the same type and id are one row; the row changes when its data or settings change.
 */
open class ListItemDiffUtils(
    private val oldList: List<ListItem>,
    private val newList: List<ListItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return oldItem.type == newItem.type && oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return oldItem.data == newItem.data && oldItem.settings == newItem.settings
    }
}
