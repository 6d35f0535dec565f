/*
 * Closed set of inputs to the search screen: a change in whether search by cargo number is
 * available, a tab switch, and a received subscription's details.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search

import su.galrivex.cargoes.hansolofranchise.core.entities.cargo_subscriptions.CargoSubscriptionDetails
import su.galrivex.cargoes.hansolofranchise.ui.data.enums.SearchTab

sealed class SearchScreenEvent {
    data class UserFeaturesUpdated(val isSearchCargoesByNumberAvailable: Boolean) : SearchScreenEvent()

    data class SearchTabSwitchedEvent(val searchTab: SearchTab) : SearchScreenEvent()

    data class SubscriptionReceivedEvent(
        val cargoSubscriptionDetails: CargoSubscriptionDetails
    ) : SearchScreenEvent()
}
