/*
 * One subscription entry; channels default to empty, subscription defaults to false.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request.profile

data class SubscriptionRequest(
    val id: String?,
    val enabledChannels: List<String>? = listOf(),
    val isSubscribed: Boolean? = false
)
