/*
 * Two outcomes of deleting a subscription: DeletedEvent carries the subscription id, and
 * DeletingErrorEvent carries an ExecutionError.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscription_deleting

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError

sealed class CargoSubscriptionDeletingScreenEvent {
    data class DeletedEvent(val subscriptionId: String) : CargoSubscriptionDeletingScreenEvent()
    data class DeletingErrorEvent(val error: ExecutionError) : CargoSubscriptionDeletingScreenEvent()


}
