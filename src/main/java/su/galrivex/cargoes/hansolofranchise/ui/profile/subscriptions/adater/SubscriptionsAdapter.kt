/*
 * Drives a mixed list of subscription headings, news rows and notification rows. Each item maps to
 * a numeric view type, which picks the holder class at creation and the matching bind call later.
 * The constants, the holder choice and the casts must therefore stay aligned. Replacing the list
 * goes through a diff against the current items, and a single notification row can be redrawn by
 * its id.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.subscriptions.adater

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import su.galrivex.cargoes.hansolofranchise.core.base.list.adapters.BaseAdapter
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.diffutils.DiffUtilsUpdater

class SubscriptionsAdapter(
    layoutInflater: LayoutInflater,
    private val onSubscriptionItemClickListener: SubscriptionItemClickListener?
) : BaseAdapter<SubscriptionItem, BaseViewHolder>(layoutInflater),
    DiffUtilsUpdater<SubscriptionItem> {

    companion object {
        private const val SUBSCRIPTION_NEWS_TYPE = 0
        private const val SUBSCRIPTION_TITLE_TYPE = 1
        private const val SUBSCRIPTION_NOTIFICATION_TYPE = 2
    }

    /**
     * Any type other than news or title, including notification, falls through to the notification
     * holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        when (viewType) {
            SUBSCRIPTION_NEWS_TYPE -> SubscriptionNewsViewHolder(layoutInflater, parent)
            SUBSCRIPTION_TITLE_TYPE -> SubscriptionTitleViewHolder(layoutInflater, parent)
            else -> SubscriptionsNotificationViewHolder(layoutInflater, parent)
        }

    override fun getItemViewType(item: SubscriptionItem): Int =
        when (item) {
            is SubscriptionItem.SubscriptionNews -> SUBSCRIPTION_NEWS_TYPE
            is SubscriptionItem.SubscriptionTitle -> SUBSCRIPTION_TITLE_TYPE
            is SubscriptionItem.SubscriptionNotification -> SUBSCRIPTION_NOTIFICATION_TYPE
        }


    /**
     * The type is recomputed from the item, and the casts assume the holder was created for that
     * same type.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, item: SubscriptionItem) {
        when (getItemViewType(item)) {
            SUBSCRIPTION_NEWS_TYPE -> (holder as SubscriptionNewsViewHolder).bind(
                item as SubscriptionItem.SubscriptionNews,
                onSubscriptionItemClickListener
            )
            SUBSCRIPTION_TITLE_TYPE -> (holder as SubscriptionTitleViewHolder).bind(
                item as SubscriptionItem.SubscriptionTitle
            )
            SUBSCRIPTION_NOTIFICATION_TYPE -> (holder as SubscriptionsNotificationViewHolder).bind(
                item as SubscriptionItem.SubscriptionNotification,
                onSubscriptionItemClickListener
            )
        }
    }

    /**
     * Compares the current items with the new list so that only changed rows are redrawn.
     */
    override fun updateWithDiffUtils(items: List<SubscriptionItem>) {
        val diffResult = DiffUtil.calculateDiff(
            SubscriptionsDiffUtils(
                getItems(),
                items
            )
        )
        updateItemsWithDiffUtil(items, diffResult)
    }

    fun updateItemById(subscriptionId: String) {
        // Only notification rows are searched, so a news row with the same id is never redrawn.
        // With no match, indexOfFirst yields -1.
        val indexItem = getItems().indexOfFirst { it ->
            (it as? SubscriptionItem.SubscriptionNotification)?.notification?.id == subscriptionId
        }
        notifyItemChanged(indexItem)
    }
}
