/*
 * Holds a subscription payload whose fields may all be null and turns it into a UserSubscription
 * built only from non-null values.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response.profile

import su.galrivex.cargoes.hansolofranchise.data.api.dto.UserSubscription
import su.galrivex.cargoes.hansolofranchise.data.api.response.SubscriptionItemResponse

data class SubscriptionResponse(
    val title: String?,
    val items: List<SubscriptionItemResponse>?,
    val totalCount: Int?
) {
    fun mapToUserSubscription(): UserSubscription {
        // Missing fields become an empty title, an empty list and a count of 0, and each item
        // present is converted with mapToSubscriptionItem.
        return UserSubscription(
            title ?: "",
            items?.map { it.mapToSubscriptionItem() } ?: emptyList(),
            totalCount ?: 0
        )
    }
}
