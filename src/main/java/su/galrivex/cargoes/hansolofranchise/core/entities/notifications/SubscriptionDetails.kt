/*
 * Moshi-parsed subscription summary; JSON keys subscriptionId and subscriptionName fill id and
 * name.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.notifications

import com.squareup.moshi.Json

data class SubscriptionDetails(
    @Json(name= "subscriptionId") val id: String?,
    @Json(name= "subscriptionName") val name: String?,
    val totalCount: Int?,
    val newCount: Int?
)
