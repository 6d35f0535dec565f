/*
 * One-off navigation signals the view model emits: close, show thank-you, or show suggestion-sent.
 */
package su.galrivex.cargoes.hansolofranchise.ui.rating.suggest_improvements

interface SuggestImprovementsScreenEvent {

    object Close : SuggestImprovementsScreenEvent

    object ShowThankForRating : SuggestImprovementsScreenEvent

    object ShowSuggestSent : SuggestImprovementsScreenEvent
}
