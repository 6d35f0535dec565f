/*
 * Shows one selectable row whose text comes from `SelectionData` and whose background marks the
 * selected state. `bind` must run before anything else, because it sets the three `lateinit`
 * fields that the display and click code read. It stores the item, the data and the listener, then
 * sets the text, background and click handler in that order.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.data.SelectionData
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.SelectItemBinding

class SingleSelectViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.select_item) {

    private val binding = SelectItemBinding.bind(itemView)

    private lateinit var listItem: ListItem
    private lateinit var selectionData: SelectionData
    private lateinit var listener: SingleSelectViewHolderListener

    fun bind(listItem: ListItem, listener: SingleSelectViewHolderListener) {
        this.listItem = listItem
        // The cast throws `ClassCastException` unless the item's data is `SelectionData`, so only
        // such items may be routed to this holder.
        this.selectionData = listItem.data as SelectionData
        this.listener = listener

        showSelectText()
        setupBackground()
        setupListeners()
    }

    private fun showSelectText() {
        binding.selectText.text = selectionData.name
        // A null `settings` or a missing appearance both fall back to `Typography_Body1`.
        val textAppearance = listItem.settings?.textAppearanceResource
            ?: R.style.Typography_Body1
        TextViewCompat.setTextAppearance(binding.selectText, textAppearance)
    }

    private fun setupBackground() {
        // Both branches set a color on every bind, so a reused holder never keeps the grey of a
        // previously selected row.
        val backgroundColor = if (selectionData.isSelected) {
            ResourcesUtils.getColor(R.color.colorGrey16)
        } else {
            ResourcesUtils.getColor(R.color.colorWhite)
        }
        binding.root.setBackgroundColor(backgroundColor)
    }

    private fun setupListeners() {
        // The click reports the item stored by the latest `bind`.
        binding.root.setOnClickListener {
            listener.onItemSelected(listItem)
        }
    }

    interface SingleSelectViewHolderListener {
        fun onItemSelected(listItem: ListItem)
    }
}
