/*
 * Shows a "show all" row whose title is a plural string picked by the count carried in the list
 * item, and forwards taps on the row to a listener. bind stores the count and listener, then sets
 * the title and installs the click handler, in that order.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.transportation

import android.view.LayoutInflater
import android.view.ViewGroup
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.ShowAllObligatoryTransportationsItemBinding

class ShowAllObligatoryTransportationsViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.show_all_obligatory_transportations_item) {

    private var transportationCount: Int = 0
    /**
     * Assigned in bind before setupListener installs the handler, so the handler never reads it
     * uninitialised.
     */
    private lateinit var listener: ShowAllObligatoryTransportationsViewHolderListener
    private val binding = ShowAllObligatoryTransportationsItemBinding.bind(itemView)

    fun bind(
        listItem: ListItem,
        listener: ShowAllObligatoryTransportationsViewHolderListener
    ) {
        // Throws ClassCastException if the item's data is not an Int.
        transportationCount = listItem.data as Int
        this.listener = listener
        showTitle()
        setupListener()
    }

    private fun showTitle() {
        // transportationCount selects the plural form of more_request.
        binding.titleText.text = ResourcesUtils.getQuantityString(
            R.plurals.more_request,
            transportationCount
        )
    }

    private fun setupListener() {
        binding.root.setOnClickListener {
            listener.onShowAllObligatoryTransportationsClicked()
        }
    }

    interface ShowAllObligatoryTransportationsViewHolderListener {
        fun onShowAllObligatoryTransportationsClicked()
    }
}
