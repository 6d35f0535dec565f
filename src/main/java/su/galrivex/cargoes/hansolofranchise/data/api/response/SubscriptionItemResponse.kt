/*
 * Turns a subscription record from the API, where any field may be null, into a
 * UserSubscriptionItem whose fields are all filled in.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response

import su.galrivex.cargoes.hansolofranchise.core.entities.subscriptions.SubscriptionChannel
import su.galrivex.cargoes.hansolofranchise.core.entities.subscriptions.createDisabledChannel
import su.galrivex.cargoes.hansolofranchise.data.api.dto.UserSubscriptionItem

data class SubscriptionItemResponse(
    val id: String?,
    val isSubscribed: Boolean?,
    val name: String?,
    val enabledChannels: List<SubscriptionChannel>?,
    val availableChannels: List<SubscriptionChannel>?
) {
    /**
     * Each missing field gets a default: an empty string, false, or an empty available list. A
     * missing enabledChannels instead becomes a one-element list from createDisabledChannel, not
     * an empty list.
     */
    fun mapToSubscriptionItem(): UserSubscriptionItem {
        return UserSubscriptionItem(
            id = this.id.orEmpty(),
            isSubscribed = isSubscribed ?: false,
            name = name.orEmpty(),
            enabledChannels = enabledChannels ?: listOf(createDisabledChannel()),
            availableChannels = availableChannels.orEmpty()
        )
    }
}
