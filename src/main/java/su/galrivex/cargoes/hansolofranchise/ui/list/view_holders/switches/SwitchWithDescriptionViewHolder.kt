/*
 * Binds a row that shows a switch with a label and a description by handing the item's
 * SwitchWithDescriptionData to a SwitchWithDescriptionView wrapper. The data, listener and item
 * fields are lateinit and set only by bind, so anything that reads them before the first bind
 * throws UninitializedPropertyAccessException. One listener object, built with the holder,
 * forwards switch changes to whichever listener and item the latest bind stored.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.switches

import android.view.LayoutInflater
import android.view.ViewGroup
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.databinding.SwitchWithDescriptionItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.SwitchWithDescriptionData
import su.galrivex.cargoes.hansolofranchise.ui.views.SwitchWithDescriptionView

class SwitchWithDescriptionViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
) : BaseViewHolder(layoutInflater, parent, R.layout.switch_with_description_item) {

    private val binding: SwitchWithDescriptionItemBinding = SwitchWithDescriptionItemBinding.bind(itemView)
    /**
     * The wrapper is created once per holder around the bound switch view and reused for every
     * item.
     */
    private val switchView: SwitchWithDescriptionView = SwitchWithDescriptionView(binding.switchView)

    private lateinit var data: SwitchWithDescriptionData
    private lateinit var listener: SwitchWithDescriptionViewHolderListener
    private lateinit var item: ListItem

    /**
     * This object reads the item and listener fields when it is called, not when it is created, so
     * after rebinding it reports the newly bound row.
     */
    private val switchViewListener = object : SwitchWithDescriptionView.SwitchWithDescriptionViewListener {
        override fun onSwitchStateChanged(isChecked: Boolean) {
            listener.onSwitchStateChanged(item, isChecked)
        }
    }

    fun bind(item: ListItem, listener: SwitchWithDescriptionViewHolderListener) {
        this.item = item
        // Throws ClassCastException if the item's data is not SwitchWithDescriptionData.
        this.data = item.data as SwitchWithDescriptionData
        this.listener = listener

        setupSwitchView()

        setDescription()
        setCheckedState()
    }

    private fun setupSwitchView() {
        switchView.setupLabel(data.label, data.labelStartIconResource)
        switchView.setListener(switchViewListener)
    }

    private fun setDescription() {
        // A spannable description takes precedence; the plain description is used only when the
        // spannable one is null.
        if (data.spannableDescription != null) {
            switchView.setSpannableDescription(data.spannableDescription)
        } else {
            switchView.setDescription(data.description)
        }
    }

    private fun setCheckedState() {
        switchView.setCheckedState(data.isChecked)
    }

    interface SwitchWithDescriptionViewHolderListener {
        fun onSwitchStateChanged(item: ListItem, isChecked: Boolean)
    }
}
