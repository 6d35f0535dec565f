/*
 * Models what the cargo subscriptions screen shows. Loading, Error and NoSubscriptions carry no
 * data, Refreshing keeps the list already on screen during a reload, and Success also says whether
 * the carrier is anonymous.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscriptions

import su.galrivex.cargoes.hansolofranchise.core.entities.cargo_subscriptions.CargoSubscription

sealed class CargoSubscriptionsScreenState {

    object Loading: CargoSubscriptionsScreenState()

    object Error: CargoSubscriptionsScreenState()

    object NoSubscriptions: CargoSubscriptionsScreenState()

    data class Refreshing(
        val subscriptions: List<CargoSubscription>,
    ): CargoSubscriptionsScreenState()

    data class Success(
        val subscriptions: List<CargoSubscription>,
        val isAnonymous: Boolean,
    ): CargoSubscriptionsScreenState()

}
