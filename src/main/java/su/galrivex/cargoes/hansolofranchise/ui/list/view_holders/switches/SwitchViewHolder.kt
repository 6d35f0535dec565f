/*
 * Binds a row that shows a switch and a name from SelectionData. bind stores the data and the
 * listener, sets the switch state, shows the name, then attaches a change listener that reports
 * the toggled item. That order matters, because setting the checked state while a listener is
 * attached would report a change the user never made.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.switches

import android.view.LayoutInflater
import android.view.ViewGroup
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.data.SelectionData
import su.galrivex.cargoes.hansolofranchise.databinding.SwitchItemBinding

class SwitchViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
) : BaseViewHolder(layoutInflater, parent, R.layout.switch_item) {

    private val binding: SwitchItemBinding = SwitchItemBinding.bind(itemView)

    private var selectionData: SelectionData? = null
    private var listener: SwitchViewHolderListener? = null

    fun bind(item: ListItem, listener: SwitchViewHolderListener) {
        // Throws ClassCastException if the item's data is not SelectionData.
        selectionData = item.data as SelectionData
        this.listener = listener

        setupSwitch()
        showSwitchName()
        setListener(item)
    }

    private fun setupSwitch() {
        // The old listener is removed before isChecked is set, so restoring the stored state does
        // not fire the previous item's callback; setListener attaches the new one afterwards.
        binding.switchView.setOnCheckedChangeListener(null)
        // A missing selection shows as unchecked.
        binding.switchView.isChecked = selectionData?.isSelected ?: false
    }

    private fun showSwitchName() {
        binding.nameText.text = selectionData?.name
    }

    private fun setListener(item: ListItem) {
        // The lambda captures the item passed to this bind, so each toggle reports the row
        // currently shown along with the new state.
        binding.switchView.setOnCheckedChangeListener { _, isChecked ->
            listener?.onSwitchStateChanged(item, isChecked)
        }
    }

    interface SwitchViewHolderListener {
        fun onSwitchStateChanged(item: ListItem, isChecked: Boolean)
    }
}
