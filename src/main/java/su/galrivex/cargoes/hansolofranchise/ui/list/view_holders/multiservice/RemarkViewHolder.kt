/*
 * Shows a remark as plain text: bind casts the list item's data to TextData and puts its text
 * directly on the root view.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.multiservice

import android.view.LayoutInflater
import android.view.ViewGroup
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.databinding.RemarkItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.TextData

class RemarkViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
): BaseViewHolder(layoutInflater, parent, R.layout.remark_item) {

    private val binding = RemarkItemBinding.bind(itemView)

    fun bind(listItem: ListItem) {
        // The cast throws ClassCastException for any other data type, so only TextData items may
        // reach this holder.
        val data = listItem.data as TextData
        binding.root.text = data.text
    }
}
