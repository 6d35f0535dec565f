/*
 * DiffUtil callback for selection lists: rows are matched by ListItem id and compared by their
 * SelectWithDescriptionData.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.diffutils

import androidx.recyclerview.widget.DiffUtil
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.SelectWithDescriptionData

class CargoRequestCatalogSelectionDiffUtil(
    private val oldItems: List<ListItem>,
    private val newItems: List<ListItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].id == newItems[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Every item in both lists must carry SelectWithDescriptionData, or this cast throws
        // ClassCastException; the result then rests on that class's equals.
        val oldItem = oldItems[oldItemPosition].data as SelectWithDescriptionData
        val newItem = newItems[newItemPosition].data as SelectWithDescriptionData
        return oldItem == newItem
    }
}
