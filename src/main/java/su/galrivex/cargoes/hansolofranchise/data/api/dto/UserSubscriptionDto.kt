/*
 * Same shape as UserSubscription, but it holds UserSubscriptionItemDto entries.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.dto

data class UserSubscriptionDto(
	val title: String,
	val items: List<UserSubscriptionItemDto>,
	val totalCount: Int
)
