/*
 * DiffUtil callback that compares two snapshots of footer ListItems. Two items count as the same
 * row when either their type or their id matches, and as unchanged when their data compare equal.
 * For a changed row it passes the whole new ListItem on as the change payload.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.diffutils

import androidx.recyclerview.widget.DiffUtil
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem

class CargoFooterDiffUtils(
    private val oldList: List<ListItem>,
    private val newList: List<ListItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // Because a matching type is enough, two items of one type with different ids still count
        // as one row that changed.
        return oldItem.type == newItem.type || oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return oldItem.data == newItem.data
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return newList[newItemPosition]
    }
}
