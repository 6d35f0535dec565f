/*
 * Declares a callback that receives the whole subscription row a user tapped.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.subscriptions.adater

interface SubscriptionItemClickListener {
    fun onClick(subscriptionItem: SubscriptionItem)
}
