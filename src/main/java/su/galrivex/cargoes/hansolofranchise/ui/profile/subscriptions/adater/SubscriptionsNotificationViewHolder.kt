/*
 * Fills the same row layout as news rows, here from a notification subscription: its name, a
 * comma-separated list of its enabled channels' display names, and a chevron set to point down.
 * Tapping the row flips the chevron up and then passes the notification item to the listener, if
 * one is given.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.subscriptions.adater

import android.view.LayoutInflater
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.databinding.ItemSubscriptionBinding

class SubscriptionsNotificationViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.item_subscription) {

    private val binding = ItemSubscriptionBinding.bind(itemView)

    fun bind(
        notification: SubscriptionItem.SubscriptionNotification,
        onSubscriptionClickListener: SubscriptionItemClickListener?
    ) {
        binding.profileSubscribeToNewsText.text = notification.notification.name
        // With no enabled channels, the status line is empty.
        binding.profileSubscribeToNewsStatusText.text =
            notification.notification.enabledChannels.joinToString(", ") { it.displayName }
        binding.chevronButton.setImageResource(R.drawable.ic_chevron_down)
        binding.profileSubscribeToNews.setOnClickListener {
            binding.chevronButton.setImageResource(R.drawable.ic_chevron_up)
            onSubscriptionClickListener?.onClick(notification)
        }
    }
}
