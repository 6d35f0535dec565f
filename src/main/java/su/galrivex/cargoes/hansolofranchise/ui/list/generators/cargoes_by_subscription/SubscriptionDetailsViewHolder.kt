/*
 * Row view holder that fills a subscription summary: the total cargo count as a plural phrase, the
 * new count inside a formatted string, and the name. bind stores the item's SubscriptionDetails
 * first, then the three show methods read that stored field, so they must run after the
 * assignment.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.cargoes_by_subscription

import android.view.LayoutInflater
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.notifications.SubscriptionDetails
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.SubscriptionDetailsItemBinding

class SubscriptionDetailsViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.subscription_details_item) {

    private val binding = SubscriptionDetailsItemBinding.bind(itemView)
    private var subscriptionDetails: SubscriptionDetails? = null

    fun bind(listItem: ListItem) {
        // Data of any other type, or null, makes this cast throw.
        subscriptionDetails = listItem.data as SubscriptionDetails
        showTotalCount()
        showNewCount()
        showName()
    }

    private fun showTotalCount() {
        // A missing count is shown as 0, so the plural text for zero cargoes is displayed.
        val totalCount = subscriptionDetails?.totalCount ?: 0
        binding.cargoCountText.text = ResourcesUtils.getQuantityString(R.plurals.cargo_count, totalCount)
    }

    private fun showNewCount() {
        val newCount = subscriptionDetails?.newCount ?: 0
        binding.newCargoCountText.text = ResourcesUtils.getString(R.string.new_with_count, newCount)
    }

    private fun showName() {
        binding.nameText.text = subscriptionDetails?.name
    }
}
