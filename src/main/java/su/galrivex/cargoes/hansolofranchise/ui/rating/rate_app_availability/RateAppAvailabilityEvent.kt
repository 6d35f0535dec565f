/*
 * Event type that tells the UI to show a rating prompt for a rating type and a session period.
 */
package su.galrivex.cargoes.hansolofranchise.ui.rating.rate_app_availability

import org.joda.time.Period

import su.galrivex.cargoes.hansolofranchise.core.entities.rating.RatingType

sealed interface RateAppAvailabilityEvent {
    data class ShowRateApp(val type: RatingType, val period: Period?) : RateAppAvailabilityEvent
}
