/*
 * Renders a summary row for an obligatory cargo with a make-request button and a reject button.
 * Each bind casts the list item's data and sets both buttons' enabled and loading state from it.
 * It then reattaches click handlers that forward to an optional listener.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.obligatory_cargo

import android.view.LayoutInflater
import android.view.ViewGroup
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.databinding.ObligatoryCargoSummaryItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.obligatory_cargo.ObligatoryCargoSummaryData

class ObligatoryCargoSummaryViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup) :
        BaseViewHolder(layoutInflater, parent, R.layout.obligatory_cargo_summary_item) {

    private val binding: ObligatoryCargoSummaryItemBinding
    private lateinit var data: ObligatoryCargoSummaryData

    init {
        binding = ObligatoryCargoSummaryItemBinding.bind(itemView)
    }

    /**
     * Data must be set first, because the button methods read the lateinit data field and would
     * throw before it is assigned. Click handlers are replaced on every bind, so a recycled holder
     * never forwards to an earlier listener.
     */
    fun bind(listItem: ListItem, listener: ObligatoryCargoSummaryViewHolderListener?) {
        setDataFromListItem(listItem)
        showMakeRequestButton()
        showRejectRequestButton()
        setupListeners(listener)
    }

    private fun showMakeRequestButton() {
        val makeRequestButton = binding.makeRequestButton
        makeRequestButton.isEnabled = data.isRequestEnabled
        makeRequestButton.setLoading(data.isMakingRequest)
    }

    private fun showRejectRequestButton() {
        val rejectCargoButton = binding.rejectCargoButton
        // Reject stays enabled whenever no request is in flight, whatever isRequestEnabled says.
        rejectCargoButton.isEnabled = !data.isMakingRequest
    }

    private fun setupListeners(listener: ObligatoryCargoSummaryViewHolderListener?) {
        // With a null listener the buttons stay clickable, but taps do nothing.
        binding.makeRequestButton.setOnClickListener { listener?.onMakeRequestButtonClicked() }
        binding.rejectCargoButton.setOnClickListener { listener?.onRejectRequestButtonClicked() }
    }

    private fun setDataFromListItem(listItem: ListItem) {
        data = listItem.data as ObligatoryCargoSummaryData
    }

    interface ObligatoryCargoSummaryViewHolderListener {
        fun onRejectRequestButtonClicked()
        fun onMakeRequestButtonClicked()
    }
}
