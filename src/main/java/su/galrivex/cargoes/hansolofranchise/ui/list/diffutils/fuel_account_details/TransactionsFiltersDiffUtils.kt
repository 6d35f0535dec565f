/*
 * Compares two snapshots of transaction filter rows for RecyclerView's DiffUtil. Row identity is a
 * loose match on type or id, and content checks are done per type. SELECT and PERIOD rows cast
 * their data and compare it by equality, and every other type counts as unchanged.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.diffutils.fuel_account_details

import androidx.recyclerview.widget.DiffUtil
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.PeriodData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.TitledTextWithIconData

class TransactionsFiltersDiffUtils(
    private val oldList: List<ListItem>,
    private val newList: List<ListItem>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // Either match is enough: two SELECT rows with ids "a" and "b" are treated as the same
        // row, and so are two rows of different types that share an id.
        return oldItem.type == newItem.type || oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        // Items of different types never have the same contents; otherwise the branch follows the
        // old item's type.
        if (oldItem.type != newItem.type) return false
        // Only SELECT and PERIOD rows can report changed contents. Any other type returns true, so
        // DiffUtil does not rebind it for content changes.
        return when (oldItem.type) {
            ListItemTypes.SELECT -> {
                areFilterSelectionsSame(oldItem, newItem)
            }
            ListItemTypes.PERIOD -> {
                arePeriodsSame(oldItem, newItem)
            }
            else -> true
        }
    }

    private fun areFilterSelectionsSame(oldListItem: ListItem, newListItem: ListItem): Boolean {
        // The casts throw ClassCastException if a SELECT row carries data other than
        // TitledTextWithIconData, so only that data type may sit under SELECT here.
        val oldSelection = oldListItem.data as TitledTextWithIconData
        val newSelection = newListItem.data as TitledTextWithIconData
        return oldSelection == newSelection
    }

    private fun arePeriodsSame(oldListItem: ListItem, newListItem: ListItem): Boolean {
        // The same cast rule applies to PERIOD rows, which must carry PeriodData.
        val oldPeriod = oldListItem.data as PeriodData
        val newPeriod = newListItem.data as PeriodData
        return oldPeriod == newPeriod
    }

}
