/*
 * Backs the profile subscriptions screen: it loads the user profile and the subscription list in
 * parallel, keeps a per-item map of enabled channels, and publishes a screen state plus one-off
 * events. Every list redraw goes through setScreenStateToReady, which rebuilds the rows from the
 * loaded subscriptions, overridden by that map, and adds the Telegram flag. Channel toggles update
 * the map and redraw at once, then call the model and roll back on failure. Unsubscribing from
 * everything sends empty channel lists for all items and then reloads.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.subscriptions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.entities.subscriptions.SubscriptionChannel
import su.galrivex.cargoes.hansolofranchise.core.entities.subscriptions.createDisabledChannel
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.dto.UserSubscription
import su.galrivex.cargoes.hansolofranchise.data.api.dto.UserSubscriptionItem
import su.galrivex.cargoes.hansolofranchise.data.api.dto.userprofile.UserProfile
import su.galrivex.cargoes.hansolofranchise.data.api.request.profile.SubscriptionRequest
import su.galrivex.cargoes.hansolofranchise.model.subscriptions.SubscriptionModel
import su.galrivex.cargoes.hansolofranchise.ui.profile.subscriptions.adater.SubscriptionItem

class SubscriptionsViewModel(
    private val subscriptionModel: SubscriptionModel
) : ViewModel() {

    companion object {
        /**
         * Text of the header row that createSubscriptionItems always puts first.
         */
        const val MAILING_LIST_MANAGEMENT_TITLE = "Управление рассылками"
    }

    /**
     * Set only when the profile's settings hold a Boolean under the Telegram key; otherwise it
     * keeps its previous value, false at start.
     */
    private var isTelegramConnected = false

    /**
     * With an unlimited buffer, send never suspends, and events raised before the screen collects
     * are kept until it does.
     */
    private val screenEventChannel = Channel<SubscriptionsScreenEvent>(Channel.UNLIMITED)
    /**
     * Each read returns a new flow over the same channel, so every event reaches only one
     * collector, once.
     */
    val screenEventFLow: Flow<SubscriptionsScreenEvent>
        get() = screenEventChannel.receiveAsFlow()

    /**
     * The empty Ready value is replaced by Load in init before anyone can observe it.
     */
    private val mutableScreenState =
        MutableStateFlow<SubscriptionsScreenState>(SubscriptionsScreenState.SubscriptionsReady(emptyList()))
    val screenState: StateFlow<SubscriptionsScreenState>
        get() = mutableScreenState.asStateFlow()

    private var subscriptions = listOf<UserSubscription>()
    /**
     * Item id to the channels currently shown as enabled; entries override the channels of the
     * loaded items when rows are built. It is replaced wholesale on each non-empty load and edited
     * by toggles.
     */
    private var userSubscriptionItemIdsToIsSubscribed =
        mutableMapOf<String, List<SubscriptionChannel>>()

    init {
        mutableScreenState.value =
            SubscriptionsScreenState.SubscriptionsLoad
        loadUserProfileAndSubscriptions()
    }

    /**
     * For example, item "a" showing [email] is toggled to [email, telegram]: the map and screen
     * switch at once; if the request fails, an error event is sent and "a" goes back to [email].
     */
    fun onSubscriptionChanged(userSubscriptionItem: UserSubscriptionItem) {
        // Captured before the optimistic update so a failed request can restore it.
        val previousChannels = userSubscriptionItemIdsToIsSubscribed[userSubscriptionItem.id]
        updateReadyStateWithChangedSubscription(userSubscriptionItem)
        val itemId = userSubscriptionItem.id
        val channels = userSubscriptionItem.enabledChannels.map { it.status }
        viewModelScope.launch {
            when (val changeResult = subscriptionModel.changeSubscription(itemId, channels)) {
                is ExecutionResult.Error -> {
                    screenEventChannel.send(SubscriptionsScreenEvent.LoadingError(changeResult.error))
                    if (previousChannels != null) {
                        updateReadyStateWithChangedSubscription(userSubscriptionItem.copy(enabledChannels = previousChannels))
                    } else {
                        // With no earlier entry, removal makes the row fall back to the item's own
                        // channels from the loaded list.
                        userSubscriptionItemIdsToIsSubscribed.remove(itemId)
                        setScreenStateToReady()
                    }
                }
                else -> Unit
            }
        }
    }

    fun onRepeatButtonClick() {
        mutableScreenState.value =
            SubscriptionsScreenState.SubscriptionsLoad
        loadUserProfileAndSubscriptions()
    }

    fun onSwipeToRefresh() {
        mutableScreenState.value =
            SubscriptionsScreenState.SubscriptionsRefresh
        loadUserProfileAndSubscriptions()
    }

    /**
     * Both loads run as separate coroutines with no fixed finishing order. The list state carries
     * the Telegram status, so whichever finishes last keeps both.
     */
    private fun loadUserProfileAndSubscriptions() {
        loadUserProfile()
        loadSubscriptions()
    }

    /**
     * A failed profile load is ignored, so the Telegram flag simply stays as it was.
     */
    private fun loadUserProfile() = viewModelScope.launch {
        when (val profileResult = subscriptionModel.getUserProfile()) {
            is ExecutionResult.Error -> {}
            is ExecutionResult.Success -> profileResult.data?.let(::onProfileLoadingSuccess)
        }
    }

    private fun onProfileLoadingSuccess(userProfile: UserProfile) {
        if (userProfile.settings.containsKey("isTelegramConfigured") && userProfile.settings["isTelegramConfigured"] is Boolean) {
            isTelegramConnected = userProfile.settings["isTelegramConfigured"] as Boolean
            // If the list is already shown, it is redrawn with the new flag; in any other state
            // the status is published on its own, and a later successful list load picks the flag
            // up.
            if (mutableScreenState.value is SubscriptionsScreenState.SubscriptionsReady) setScreenStateToReady()
            else mutableScreenState.value = SubscriptionsScreenState.TelegramConnectingStatusReady(isTelegramConnected)
        }
    }

    private fun loadSubscriptions() {
        viewModelScope.launch {
            when (val subscriptionsResult = subscriptionModel.getUserSubscriptions()) {
                is ExecutionResult.Success -> onSubscriptionsLoadingSuccess(subscriptionsResult)
                is ExecutionResult.Error -> onSubscriptionsLoadingError(subscriptionsResult.error)
            }
        }
    }

    private fun onSubscriptionsLoadingSuccess(
        result: ExecutionResult.Success<List<UserSubscription>>
    ) {
        subscriptions = result.data
        // The id map is not cleared here, so entries from an earlier load stay in it.
        if (subscriptions.isEmpty()) {
            showSubscriptionsEmpty()
        } else {
            val items = subscriptions.flatMap { it.items }
            // If two items share an id, associate keeps the channels of the later one.
            userSubscriptionItemIdsToIsSubscribed = items
                .associate { it.id to it.enabledChannels }
                .toMutableMap()
            setScreenStateToReady()
        }
    }

    private fun showSubscriptionsEmpty() {
        viewModelScope.launch {
            mutableScreenState.value = SubscriptionsScreenState.SubscriptionsEmpty
        }
    }

    /**
     * The error event is queued first, then the screen switches to the error state; with the
     * unlimited channel the send does not wait.
     */
    private suspend fun onSubscriptionsLoadingError(error: ExecutionError) {
        screenEventChannel.send(
            SubscriptionsScreenEvent.LoadingError(error)
        )
        mutableScreenState.value = SubscriptionsScreenState.SubscriptionLoadError
    }

    /**
     * Always redraws the whole list, not just the changed row.
     */
    private fun updateReadyStateWithChangedSubscription(userSubscriptionItem: UserSubscriptionItem) {
        userSubscriptionItemIdsToIsSubscribed[userSubscriptionItem.id] = userSubscriptionItem.enabledChannels
        setScreenStateToReady()
    }

    private fun setScreenStateToReady() {
        val items = createSubscriptionItems()
        mutableScreenState.value = SubscriptionsScreenState.SubscriptionsReady(items, isTelegramConnected)
    }

    /**
     * Order is the header, then one row per item, subscription by subscription and item by item as
     * loaded.
     */
    private fun createSubscriptionItems(): List<SubscriptionItem> {
        val items = mutableListOf<SubscriptionItem>()
        items.add(
            SubscriptionItem.SubscriptionTitle(
                title = MAILING_LIST_MANAGEMENT_TITLE
            )
        )
        subscriptions.forEach { subscription ->
            subscription.items.forEach { itemSubscription ->
                val isSubscribed = userSubscriptionItemIdsToIsSubscribed.getOrElse(itemSubscription.id) { itemSubscription.enabledChannels }
                // An item without enabled channels is shown with a single disabled channel
                val enabledChannels = if (isSubscribed.isEmpty()) {
                    listOf(createDisabledChannel())
                } else {
                    isSubscribed
                }
                val updatedItemSubscription = itemSubscription.copy(
                    enabledChannels = enabledChannels
                )
                items.add(SubscriptionItem.SubscriptionNotification(updatedItemSubscription))
            }
        }
        return items.toList()
    }

    /**
     * Only queues a dialog event; the channel choice comes back through onSubscriptionChanged.
     */
    fun onSubscriptionClicked(userSubscriptionItem: UserSubscriptionItem) = viewModelScope.launch {
        screenEventChannel.send(
            SubscriptionsScreenEvent.ShowSubscriptionChannelDialog(userSubscriptionItem)
        )
    }

    /**
     * Local channel state is not changed here; the following reload replaces it with whatever the
     * server then returns.
     */
    fun onUnsubscribeFromAllBtnClick() {
        mutableScreenState.value = SubscriptionsScreenState.SubscriptionsUnsubscribing
        val itemsSubscription = mutableListOf<SubscriptionRequest>()
        subscriptions.forEach { subscription ->
            subscription.items.forEach { itemSubscription ->
                val updated = SubscriptionRequest(itemSubscription.id, emptyList())
                itemsSubscription.add(updated)
            }
        }

        // A failed changeSubscriptions is reported as an error event.
        viewModelScope.launch {
            val changeResult = subscriptionModel.changeSubscriptions(itemsSubscription)
            if (changeResult is ExecutionResult.Error) {
                screenEventChannel.send(SubscriptionsScreenEvent.LoadingError(changeResult.error))
            }

            // The reload starts after changeSubscriptions has finished.
            loadSubscriptions()
        }
    }

    /**
     * Only queues the dialog event; the Telegram flag changes only on the next profile load.
     */
    fun onConnectTelegramBtnClick() = viewModelScope.launch {
        screenEventChannel.send(SubscriptionsScreenEvent.ShowTelegramConnectionDialog)
    }
}
