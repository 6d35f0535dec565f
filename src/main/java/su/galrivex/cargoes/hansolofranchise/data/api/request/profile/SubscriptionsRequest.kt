/*
 * Wraps a list of subscription entries as a single request body.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request.profile

data class SubscriptionsRequest(
    val subscriptions: List<SubscriptionRequest>
)
