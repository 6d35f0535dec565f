/*
 * Defines the closed set of one-off actions the filters screen can be asked to perform:
 * navigation, messages, date pickers and a screen result. Because the class is sealed, a `when`
 * over these events can be exhaustive, so adding a subtype makes every such `when` handle it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.filters

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.core.entities.Site
import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerType
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_subscriptions.CreateCargoSubscriptionExecutionError

sealed class FiltersScreenEvent {

    object NavigateToSearchEvent : FiltersScreenEvent()

    object ShowEmptySubscriptionCreatingErrorEvent : FiltersScreenEvent()

    object ShowSubscriptionCreatedMessageEvent : FiltersScreenEvent()

    /**
     * Carries the subscription-created flag as a Boolean.
     */
    data class SetSubscriptionCreatedScreenResultEvent(
        val isCargoSubscriptionCreated: Boolean
    ) : FiltersScreenEvent()

    /**
     * The sites are passed as a Set, so they hold no duplicates.
     */
    data class NavigateToLoadingSitesSelectionEvent(
        val sites: Set<Site>
    ) : FiltersScreenEvent()

    data class NavigateToUnloadingSitesSelectionEvent(
        val sites: Set<Site>
    ) : FiltersScreenEvent()

    data class NavigateToTrailerTypesSelectionEvent(
        val types: Set<TrailerType>
    ) : FiltersScreenEvent()

    /**
     * Carries the date to show together with `minimumDate`, both as Joda `DateTime` values.
     */
    data class ShowPeriodStartSelectionEvent(
        val date: DateTime,
        val minimumDate: DateTime
    ) : FiltersScreenEvent()

    data class ShowPeriodEndSelectionEvent(
        val date: DateTime,
        val minimumDate: DateTime
    ) : FiltersScreenEvent()

    /**
     * Wraps the failure from creating a cargo subscription, unlike the payload-free
     * empty-subscription error above.
     */
    data class ShowSubscriptionCreatingErrorEvent(
        val error: CreateCargoSubscriptionExecutionError
    ) : FiltersScreenEvent()
}
