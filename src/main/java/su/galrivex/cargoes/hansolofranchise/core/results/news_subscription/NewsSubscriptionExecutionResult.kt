/*
 * Two singleton states telling whether a news subscription exists, with no error case.
 */
package su.galrivex.cargoes.hansolofranchise.core.results.news_subscription

sealed class NewsSubscriptionExecutionResult {
    object NoSubscription : NewsSubscriptionExecutionResult()
    object SubscriptionExists : NewsSubscriptionExecutionResult()
}
