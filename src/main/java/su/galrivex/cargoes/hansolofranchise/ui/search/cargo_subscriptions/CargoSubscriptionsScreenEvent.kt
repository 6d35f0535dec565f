/*
 * Lists the one-time events the subscriptions screen reacts to. These are moves toward creating,
 * editing, deleting or viewing cargos of a subscription, plus saved and deleted confirmations and
 * a loading error. The objects carry no data, while the data classes carry a subscription id or an
 * error and compare by that value.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscriptions

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError

sealed class CargoSubscriptionsScreenEvent {
    object ShowSubscriptionCreatingEvent : CargoSubscriptionsScreenEvent()
    object ShowSubscriptionSavedEvent : CargoSubscriptionsScreenEvent()
    object ShowSubscriptionDeletedEvent : CargoSubscriptionsScreenEvent()
    data class ShowSubscriptionCargos(val subscriptionId: String) : CargoSubscriptionsScreenEvent()
    data class ShowSubscriptionDeletingEvent(val subscriptionId: String) : CargoSubscriptionsScreenEvent()
    data class ShowSubscriptionEditingEvent(val subscriptionId: String) : CargoSubscriptionsScreenEvent()
    data class ShowSubscriptionsLoadingErrorEvent(val error: ExecutionError) : CargoSubscriptionsScreenEvent()
}
