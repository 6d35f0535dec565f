/*
 * Turns subscription channels into checkbox list items, one per channel and in the same order.
 * Each item's id is the channel status, and its checked state is looked up in the map by that
 * status.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.subscriptions.adater

import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.data.SelectionData
import su.galrivex.cargoes.hansolofranchise.core.entities.subscriptions.SubscriptionChannel

object SubscriptionChannelsGenerator {
    fun generateSubscriptionChannelsListItem(
        channels: List<SubscriptionChannel>,
        mapChannels: Map<String, Boolean>
    ): List<ListItem> =
        channels.map {
            ListItem(
                type = ListItemTypes.CHECKBOX,
                id = it.status,
                data = SelectionData(
                    name = it.displayName,
                    isSelected = mapChannels[it.status] ?: false,
                )
            )
        }
}
