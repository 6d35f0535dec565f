/*
 * Declares a callback taking a subscription id and its new checked state.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.subscriptions.adater

interface SubscriptionItemCheckedListener {
    fun onSubscriptionChange(subscriptionId: String, isChecked: Boolean)
}
