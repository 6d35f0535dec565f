/*
 * Binds a list item carrying SelectionData to a row that shows a name and a checkbox, and reports
 * taps to an optional listener. bind must run before any tap is handled, because the click handler
 * reads the lateinit selectionData. Each bind replaces the stored data and listener and reattaches
 * the click handler.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.data.SelectionData
import su.galrivex.cargoes.hansolofranchise.databinding.CheckboxSelectionItemBinding

class CheckboxSelectionItemViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
) : BaseViewHolder(layoutInflater, parent, R.layout.checkbox_selection_item) {

    interface CheckboxSelectionItemViewHolderListener {
        fun onCheckboxSelectionClicked(
            id: String?,
            isSelected: Boolean,
        )
    }

    private val binding = CheckboxSelectionItemBinding.bind(itemView)
    private lateinit var selectionData: SelectionData
    private var listener: CheckboxSelectionItemViewHolderListener? = null

    fun bind(
        listItem: ListItem,
        listener: CheckboxSelectionItemViewHolderListener?,
    ) {
        // The cast throws ClassCastException if the item's data is not SelectionData.
        selectionData = listItem.data as SelectionData
        this.listener = listener
        showName()
        showSelectedState()
        setupListener(listItem)
    }

    private fun showName() {
        binding.selectionNameText.setText(selectionData.name)
    }

    private fun showSelectedState() {
        // Selection is shown through the checkbox's activated state rather than a checked state.
        binding.selectionCheckbox.isActivated = selectionData.isSelected
    }

    private fun setupListener(listItem: ListItem) {
        itemView.setOnClickListener {
            // The listener receives the inverse of the bound state, e.g. a bound isSelected of
            // true reports false. The row itself does not change here; it only updates when bind
            // runs again with new data.
            listener?.onCheckboxSelectionClicked(
                id = listItem.id,
                isSelected = !selectionData.isSelected,
            )
        }
    }
}
