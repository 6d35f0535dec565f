/*
 * Shows a pair of from and to filter fields with a swap button, and turns taps on them into five
 * listener callbacks. bind stores the item, casts its data to FromToSelectionData and keeps the
 * listener. setupValues then fills both FromToFilterView wrappers, and setupListener wires the
 * clicks. The listener may be null, and then taps do nothing. Every callback receives the same
 * bound ListItem, so the receiver tells the actions apart only by which method is called.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.selection

import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.core.view.isVisible

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.FromToFilterSelectionItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.FromToSelectionData
import su.galrivex.cargoes.hansolofranchise.ui.views.FromToFilterView

class FromToFilterSelectionViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(
    layoutInflater, parent, R.layout.from_to_filter_selection_item
) {

    private val binding = FromToFilterSelectionItemBinding.bind(itemView)

    /**
     * Both wrappers are built once per holder around the included containers and are reused across
     * binds.
     */
    private val fromFilterView = FromToFilterView(binding.filterFromContainer)
    private val toFilterView = FromToFilterView(binding.filterToContainer)

    private var selectionData: FromToSelectionData? = null
    private var listener: SelectionViewHolderListener? = null
    private var item: ListItem? = null

    fun bind(item: ListItem, listener: SelectionViewHolderListener?) {
        this.item = item
        // The cast throws ClassCastException for any other data type, so only items carrying
        // FromToSelectionData may be bound here.
        this.selectionData = item.data as FromToSelectionData
        this.listener = listener

        setupValues()
        setupListener()
    }

    private fun setupValues() {
        // The swap button hides only when both sides are null or empty. For example, from set and
        // to empty still shows it.
        binding.filterSwapBtn.isVisible =
            !(selectionData?.fromValue.isNullOrEmpty() && selectionData?.toValue.isNullOrEmpty())

        // Each side gets its value and a localized label. How an empty value is drawn is left to
        // FromToFilterView.
        fromFilterView.setupValue(
            selectionData?.fromValue,
            ResourcesUtils.getString(R.string.direction_from),
        )
        toFilterView.setupValue(
            selectionData?.toValue,
            ResourcesUtils.getString(R.string.direction_to),
        )
    }

    private fun setupListener() {
        // Unlike the other holders, the item is captured at bind time. bind has just set it, so
        // this return only satisfies the nullable type.
        val selectedItem = this.item ?: return

        with(binding) {
            filterFromContainer.root.setOnClickListener {
                listener?.onFromSelectionClicked(selectedItem)
            }
            // The cancel action on each side maps to a reset callback, separate from the container
            // tap that opens selection.
            fromFilterView.setupCancelListener {
                listener?.onFromResetClicked(selectedItem)
            }
            filterToContainer.root.setOnClickListener {
                listener?.onToSelectionClicked(selectedItem)
            }
            toFilterView.setupCancelListener {
                listener?.onToResetClicked(selectedItem)
            }
            filterSwapBtn.setOnClickListener {
                listener?.onSwapClicked(selectedItem)
            }
        }
    }

    interface SelectionViewHolderListener {

        fun onFromSelectionClicked(listItem: ListItem)

        fun onFromResetClicked(listItem: ListItem)

        fun onToSelectionClicked(listItem: ListItem)

        fun onToResetClicked(listItem: ListItem)

        fun onSwapClicked(listItem: ListItem)

    }

}
