/*
 * Tracks which channels of one subscription item are checked in a checklist dialog and reports the
 * final choice. A map keyed by channel status starts from the item's enabled channels and is
 * updated on each toggle. Each change republishes a Ready state pairing the available channels
 * with that map. On close, a copied item whose enabled channels are the checked available ones is
 * sent as a ChannelSelected event.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.subscriptions.channels_checklist_bottom_sheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.data.api.dto.UserSubscriptionItem

class ChannelsChecklistDialogViewModel(
    private val userSubscriptionItem: UserSubscriptionItem,
) : ViewModel() {

    /**
     * Unlimited capacity means send never suspends, and events wait until the UI collects;
     * receiveAsFlow hands each event to only one collector.
     */
    private val screenEventChannel = Channel<ChannelsChecklistDialogEvent>(Channel.UNLIMITED)
    val screenEventFLow: Flow<ChannelsChecklistDialogEvent>
        get() = screenEventChannel.receiveAsFlow()

    private val mutableScreenState =
        MutableStateFlow<ChannelsChecklistDialogState>(
            ChannelsChecklistDialogState.Ready(
                emptyList(),
                emptyMap()
            )
        )

    val screenState: StateFlow<ChannelsChecklistDialogState>
        get() = mutableScreenState.asStateFlow()

    /**
     * Keys are channel status values, so ids given to onSubscriptionChanged must be statuses;
     * unchecked channels stay as false entries, not removed.
     */
    private var userSubscriptionItemIdsToIsSubscribed: MutableMap<String, Boolean> = mutableMapOf()

    init {
        mutableScreenState.value = ChannelsChecklistDialogState.Initial
        prepareChannels()
    }

    fun onSubscriptionChanged(subscriptionId: String, isChecked: Boolean) {
        updateReadyStateWithChangedSubscription(subscriptionId, isChecked)
    }

    private fun prepareChannels() {
        val enabledStatuses = userSubscriptionItem.enabledChannels.associate { it.status to true }
        userSubscriptionItemIdsToIsSubscribed = enabledStatuses.toMutableMap()
        setScreenStateToReady()
    }

    private fun updateReadyStateWithChangedSubscription(id: String, isSubscribed: Boolean) {
        userSubscriptionItemIdsToIsSubscribed[id] = isSubscribed
        setScreenStateToReady()
    }

    private fun setScreenStateToReady() {
        mutableScreenState.value = ChannelsChecklistDialogState.Ready(
            userSubscriptionItem.availableChannels,
            userSubscriptionItemIdsToIsSubscribed
        )
    }

    fun onCloseBtnClicked(): Job = viewModelScope.launch {
        val result = userSubscriptionItem.copy(
            enabledChannels = userSubscriptionItem.availableChannels.filter {
                // Example: statuses a, b, c with map {a=true, b=false} give enabledChannels [a],
                // kept in availableChannels order.
                it.status in userSubscriptionItemIdsToIsSubscribed.filter { item -> item.value }.keys
            }
        )
        val event = ChannelsChecklistDialogEvent.ChannelSelected(result)
        screenEventChannel.send(event)
    }

}
