/*
 * A titled list of subscription items together with a separate total count.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.dto

data class UserSubscription(
	val title: String,
	val items: List<UserSubscriptionItem>,
	val totalCount: Int
)
