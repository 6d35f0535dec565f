/*
 * Row view holder that turns a tap on the whole item into a callback carrying the subscription id
 * taken from the bound list item. bind stores the id and listener, then installs the click
 * handler, which reads both fields at tap time, so a recycled row reports whatever was bound last.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.cargoes_by_subscription

import android.view.LayoutInflater
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.databinding.ShowAllObligatoryTransportationsItemBinding

class ShowAllCargoesBySubscriptionViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.show_all_cargoes_by_subscription_item) {

    private val binding = ShowAllObligatoryTransportationsItemBinding.bind(itemView)
    private var subscriptionId: String? = null
    private lateinit var listener: ShowAllCargoesBySubscriptionViewHolderListener

    interface ShowAllCargoesBySubscriptionViewHolderListener {
        fun onShowAllCargoesBySubscriptionClicked(subscriptionId: String?)
    }

    fun bind(listItem: ListItem, listener: ShowAllCargoesBySubscriptionViewHolderListener) {
        // A payload that is not a String yields null rather than an exception, and that null is
        // passed to the listener unchanged.
        subscriptionId = listItem.data as? String
        this.listener = listener
        setupListener()
    }

    private fun setupListener() {
        binding.root.setOnClickListener { listener.onShowAllCargoesBySubscriptionClicked(subscriptionId) }
    }
}
