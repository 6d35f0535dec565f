/*
 * Shows one filter row with a title and an optional value text, and reports taps on it. bind keeps
 * the list item, casts its data to TitledTextWithIconData and stores the listener, then fills the
 * title, the value and the click handler. The handler passes back the whole ListItem rather than
 * the cast data.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.selection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.databinding.FilterSelectionItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.TitledTextWithIconData

class FilterSelectionViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(
    layoutInflater, parent, R.layout.filter_selection_item
) {

    private val binding = FilterSelectionItemBinding.bind(itemView)

    private var listItem: ListItem? = null
    private var titledTextWithIconData: TitledTextWithIconData? = null
    private var listener: FilterSelectionViewHolderListener? = null

    fun bind(item: ListItem, listener: FilterSelectionViewHolderListener) {
        this.listItem = item
        // The cast throws ClassCastException if the item carries another data type, so this holder
        // must only receive items built with TitledTextWithIconData.
        this.titledTextWithIconData = item.data as TitledTextWithIconData
        this.listener = listener

        showTitle()
        showValue()
        setupListener()
    }

    private fun showTitle() {
        binding.titleText.setText(titledTextWithIconData?.title)
    }

    private fun showValue() {
        val value = titledTextWithIconData?.text
        // A null or empty value hides the value text, which leaves only the title in the row.
        val isVisible = !value.isNullOrEmpty()

        binding.valueText.isVisible = isVisible

        binding.valueText.text = value
    }

    private fun setupListener() {
        binding.root.setOnClickListener {
            // Read on each tap rather than captured, so a recycled row reports the item from its
            // latest bind.
            val item = this.listItem ?: return@setOnClickListener

            listener?.onFilterSelectionClicked(item)
        }
    }

    interface FilterSelectionViewHolderListener {

        fun onFilterSelectionClicked(listItem: ListItem)

    }

}
