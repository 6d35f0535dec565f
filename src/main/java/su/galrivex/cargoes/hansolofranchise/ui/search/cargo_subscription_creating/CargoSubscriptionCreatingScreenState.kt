/*
 * Models the subscription-creating screen as one of three states; Idle and SubscriptionLoading
 * carry the screen data, while Error holds only the failure.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscription_creating

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError

sealed class CargoSubscriptionCreatingScreenState {
    data class Idle(val data: CargoSubscriptionCreatingScreenData) : CargoSubscriptionCreatingScreenState()
    data class SubscriptionLoading(val data: CargoSubscriptionCreatingScreenData) : CargoSubscriptionCreatingScreenState()
    data class Error(val error: ExecutionError) : CargoSubscriptionCreatingScreenState()
}
