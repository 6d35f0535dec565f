/*
 * Holds a subscription's full filter settings: loading and unloading site sets, a start and end
 * period, trailer and placement types, three flags and paired from/to numeric bounds.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.cargo_subscriptions

import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.core.entities.PlacementType
import su.galrivex.cargoes.hansolofranchise.core.entities.Site
import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerType

/**
 * Every property has a default, so a call with no arguments gives null id, name, period and
 * bounds, empty collections, isNotificationsEnabled true and the other two flags false.
 */
data class CargoSubscriptionDetails(
    val id: String? = null,
    val name: String? = null,
    val loadingSites: Set<Site> = emptySet(),
    val unloadingSites: Set<Site> = emptySet(),
    val periodStart: DateTime? = null,
    val periodEnd: DateTime? = null,
    val onlyDirectRun: Boolean = false,
    val isNotificationsEnabled: Boolean = true,
    val trailerTypes: Set<TrailerType> = emptySet(),
    val isExpressPayment: Boolean = false,
    val cargoWeightFrom: Double? = null,
    val cargoWeightTo: Double? = null,
    val capacityFrom: Double? = null,
    val capacityTo: Double? = null,
    val capabilityFrom: Double? = null,
    val capabilityTo: Double? = null,
    val placementTypes: List<PlacementType> = emptyList(),
)
