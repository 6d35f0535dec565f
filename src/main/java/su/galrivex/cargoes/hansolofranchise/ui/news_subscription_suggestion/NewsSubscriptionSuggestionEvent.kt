/*
 * Declares the news subscription suggestion's events, of which Close is the only one.
 */
package su.galrivex.cargoes.hansolofranchise.ui.news_subscription_suggestion

sealed interface NewsSubscriptionSuggestionEvent {
    object Close : NewsSubscriptionSuggestionEvent
}
