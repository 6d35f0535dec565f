/*
 * Wraps the per-subscription cargo lists that are read from the JSON key CargoesBySubscription.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.notifications

import com.squareup.moshi.Json

data class AdditionalData(
    @Json(name = "CargoesBySubscription")
    val subscriptions: List<CargoesBySubscription>?
)
