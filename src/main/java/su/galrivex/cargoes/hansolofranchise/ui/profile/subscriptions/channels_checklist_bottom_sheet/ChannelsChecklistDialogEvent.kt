/*
 * Defines the events that the channels checklist dialog raises.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.subscriptions.channels_checklist_bottom_sheet

import su.galrivex.cargoes.hansolofranchise.data.api.dto.UserSubscriptionItem

/**
 * Because the interface is sealed, a when over it only has to cover ChannelSelected.
 */
sealed interface ChannelsChecklistDialogEvent {
    /**
     * Carries a single UserSubscriptionItem.
     */
    class ChannelSelected(
        val channels: UserSubscriptionItem
    ): ChannelsChecklistDialogEvent
}
