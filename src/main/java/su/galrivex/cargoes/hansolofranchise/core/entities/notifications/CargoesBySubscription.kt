/*
 * Groups cargoes under the subscription they match, with the details read from the JSON key info.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.notifications

import com.squareup.moshi.Json
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.Cargo

data class CargoesBySubscription(
    @Json(name = "info")
    val details: SubscriptionDetails,
    val cargoes: List<Cargo>
)
