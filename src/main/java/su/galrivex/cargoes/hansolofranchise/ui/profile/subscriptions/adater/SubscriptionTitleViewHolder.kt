/*
 * Shows a section heading row in the subscriptions list by writing the title string into the
 * heading layout's text view.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.subscriptions.adater

import android.view.LayoutInflater
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.databinding.ItemSubscriptionTitleBinding

class SubscriptionTitleViewHolder(
    layoutInflater: LayoutInflater,
    private val parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.item_subscription_title) {

    private val binding = ItemSubscriptionTitleBinding.bind(itemView)

    fun bind(title: SubscriptionItem.SubscriptionTitle) {
        // Only the text is set, so nothing else on a recycled heading row needs resetting.
        binding.subscriptionTitleText.text = title.title
    }
}
