/*
 * Models the channels checklist dialog as either Initial, which holds no data, or Ready, which
 * holds channels and flags.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.subscriptions.channels_checklist_bottom_sheet

import su.galrivex.cargoes.hansolofranchise.core.entities.subscriptions.SubscriptionChannel

sealed class ChannelsChecklistDialogState {

    object Initial : ChannelsChecklistDialogState()

    /**
     * Pairs the available channels with a map from String id to subscribed flag. Looking up an id
     * that is not in the map returns null.
     */
    class Ready(
        val availableChannels: List<SubscriptionChannel>,
        val userSubscriptionItemIdsToIsSubscribed: Map<String, Boolean>,
    ) : ChannelsChecklistDialogState()
}
