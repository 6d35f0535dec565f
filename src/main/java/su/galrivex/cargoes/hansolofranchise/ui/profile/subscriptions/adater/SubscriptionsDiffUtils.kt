/*
 * Tells RecyclerView's DiffUtil how two snapshots of the subscriptions list differ, so only the
 * rows that changed are rebound. Rows are first paired by kind and key: titles by their text, news
 * and notifications by id. Paired rows are then compared as whole objects. Rows of different kinds
 * never match, so a position that switches kind counts as one row removed and another inserted.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.subscriptions.adater

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are plain classes, so they are compared by what they show.
 */
class SubscriptionsDiffUtils(
    private val oldList: List<SubscriptionItem>,
    private val newList: List<SubscriptionItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Because a title is keyed by its own text, editing that text makes it a different row rather
     * than a changed one.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return when {
            old is SubscriptionItem.SubscriptionTitle && new is SubscriptionItem.SubscriptionTitle -> old.title == new.title
            // The same id means the same news row even if other fields differ; areContentsTheSame
            // decides whether it needs a rebind.
            old is SubscriptionItem.SubscriptionNews && new is SubscriptionItem.SubscriptionNews -> old.news.id == new.news.id
            old is SubscriptionItem.SubscriptionNotification && new is SubscriptionItem.SubscriptionNotification ->
                old.notification.id == new.notification.id
            else -> false
        }
    }

    /**
     * DiffUtil calls this only for pairs accepted by areItemsTheSame. For titles the check repeats
     * the identity test, so a matched title never counts as changed.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return when {
            old is SubscriptionItem.SubscriptionTitle && new is SubscriptionItem.SubscriptionTitle -> old.title == new.title
            // == calls the news class's equals, so what counts as a change depends on that class.
            old is SubscriptionItem.SubscriptionNews && new is SubscriptionItem.SubscriptionNews -> old.news == new.news
            old is SubscriptionItem.SubscriptionNotification && new is SubscriptionItem.SubscriptionNotification ->
                old.notification == new.notification
            else -> false
        }
    }
}
