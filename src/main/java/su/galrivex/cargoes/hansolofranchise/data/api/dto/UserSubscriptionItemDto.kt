/*
 * Holds one subscription item: its id, name and subscription flag.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.dto

data class UserSubscriptionItemDto(val id: String, val isSubscribed: Boolean, val name: String)
