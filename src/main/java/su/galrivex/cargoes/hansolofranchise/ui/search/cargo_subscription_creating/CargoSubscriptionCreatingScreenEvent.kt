/*
 * One-off events for the cargo subscription creating screen. They cover navigation to loading
 * site, unloading site or trailer type selection, each carrying the current set, and date picker
 * requests with a lower bound. The remaining events report creating or updating errors, an
 * empty-subscription error and a saved notice. Because the class is sealed, every subclass is
 * declared here, so a `when` over an event can be exhaustive without an else branch.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscription_creating

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.core.entities.Site
import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerType
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_subscriptions.CreateCargoSubscriptionExecutionError

sealed class CargoSubscriptionCreatingScreenEvent {

    data class NavigateToLoadingSitesSelectionEvent(val sites: Set<Site>) : CargoSubscriptionCreatingScreenEvent()

    data class NavigateToUnloadingSitesSelectionEvent(val sites: Set<Site>) : CargoSubscriptionCreatingScreenEvent()

    data class NavigateToTrailerTypesSelectionEvent(val types: Set<TrailerType>) : CargoSubscriptionCreatingScreenEvent()

    /**
     * Carries the date to show and the earliest date allowed; the period end event below has the
     * same two fields.
     */
    data class ShowPeriodStartSelectionEvent(
        val date: DateTime,
        val minimumDate: DateTime,
    ) : CargoSubscriptionCreatingScreenEvent()

    data class ShowPeriodEndSelectionEvent(
        val date: DateTime,
        val minimumDate: DateTime,
    ) : CargoSubscriptionCreatingScreenEvent()

    data class ShowSubscriptionCreatingErrorEvent(val error: CreateCargoSubscriptionExecutionError) : CargoSubscriptionCreatingScreenEvent()

    /**
     * Uses the creating error type for updates too, so both error events carry the same payload.
     */
    data class ShowSubscriptionUpdatingErrorEvent(val error: CreateCargoSubscriptionExecutionError) : CargoSubscriptionCreatingScreenEvent()

    /**
     * Singleton with no payload, unlike the two error events above, which carry an error.
     */
    object ShowEmptySubscriptionCreatingErrorEvent : CargoSubscriptionCreatingScreenEvent()

    object ShowSubscriptionSavedEvent : CargoSubscriptionCreatingScreenEvent()
}
