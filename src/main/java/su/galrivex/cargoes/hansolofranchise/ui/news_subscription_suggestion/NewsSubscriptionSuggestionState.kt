/*
 * Sealed states Initial and Subscribing, so a when over them is exhaustive.
 */
package su.galrivex.cargoes.hansolofranchise.ui.news_subscription_suggestion

sealed interface NewsSubscriptionSuggestionState {

    object Initial : NewsSubscriptionSuggestionState

    object Subscribing : NewsSubscriptionSuggestionState
}
