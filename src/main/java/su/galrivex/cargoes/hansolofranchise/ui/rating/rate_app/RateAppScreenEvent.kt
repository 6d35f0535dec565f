/*
 * One-off signals for the screen: close it, or move on carrying the Rating the send call returned.
 */
package su.galrivex.cargoes.hansolofranchise.ui.rating.rate_app

import su.galrivex.cargoes.hansolofranchise.core.entities.rating.Rating

sealed interface RateAppScreenEvent {
    data class ShowSuggestImprovements(val rating: Rating): RateAppScreenEvent
    object Close: RateAppScreenEvent
}
