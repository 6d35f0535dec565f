/*
 * Defines the three kinds of row in the subscription list: a text heading, and two kinds that each
 * wrap a user subscription entry.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.subscriptions.adater

import su.galrivex.cargoes.hansolofranchise.data.api.dto.UserSubscriptionItem

sealed class SubscriptionItem {
    class SubscriptionTitle(val title: String) : SubscriptionItem()
    class SubscriptionNews(val news: UserSubscriptionItem) : SubscriptionItem()
    class SubscriptionNotification(val notification: UserSubscriptionItem) : SubscriptionItem()
}
