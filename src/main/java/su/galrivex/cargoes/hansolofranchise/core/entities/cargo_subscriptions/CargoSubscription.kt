/*
 * Holds a subscription's summary as nullable fields, with newCargoOrdersCount kept as a String
 * rather than a number.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.cargo_subscriptions

import org.joda.time.DateTime

data class CargoSubscription(
    val id: String?,
    val name: String?,
    val newCargoOrdersCount: String?,
    val createdAt: DateTime?,
)
