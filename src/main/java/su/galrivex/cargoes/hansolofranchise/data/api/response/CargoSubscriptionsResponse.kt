/*
 * Wraps a nullable list of CargoSubscription, which Moshi reads from the JSON key items rather
 * than the property name.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response

import com.squareup.moshi.Json
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo_subscriptions.CargoSubscription

data class CargoSubscriptionsResponse(
    @Json(name = "items")
    val subscriptions: List<CargoSubscription>?
)
