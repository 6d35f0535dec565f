/*
 * Immutable screen state: the cargo filters plus flags for whether reset is possible, whether
 * saving is running, and an optional subscription name.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscription_creating

import su.galrivex.cargoes.hansolofranchise.core.entities.CargosFilters

data class CargoSubscriptionCreatingScreenData(
    val cargosFilters: CargosFilters,
    val isCanReset: Boolean = false,
    val isSubscriptionSaving: Boolean = false,
    val cargoSubscriptionName: String? = null,
)
