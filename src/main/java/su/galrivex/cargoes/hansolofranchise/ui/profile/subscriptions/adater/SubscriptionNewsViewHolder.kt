/*
 * Fills a subscription row with a news subscription's name and a comma-separated list of its
 * enabled channels' display names. It also forwards taps on the row to an optional click listener.
 * On each bind the chevron is set to point down, and a tap switches it to point up before the
 * listener runs.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.subscriptions.adater

import android.view.LayoutInflater
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.databinding.ItemSubscriptionBinding

class SubscriptionNewsViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.item_subscription) {

    private val binding = ItemSubscriptionBinding.bind(itemView)

    fun bind(
        subscription: SubscriptionItem.SubscriptionNews,
        onSubscriptionItemClickListener: SubscriptionItemClickListener?
    ) {
        binding.profileSubscribeToNewsText.text = subscription.news.name
        binding.profileSubscribeToNewsStatusText.text =
            subscription.news.enabledChannels.joinToString(", ") { it.displayName }
        // This reset matters because a recycled holder may still show the up chevron from an
        // earlier tap.
        binding.chevronButton.setImageResource(R.drawable.ic_chevron_down)
        binding.profileSubscribeToNews.setOnClickListener {
            binding.chevronButton.setImageResource(R.drawable.ic_chevron_up)
            onSubscriptionItemClickListener?.onClick(subscription)
        }
    }
}
