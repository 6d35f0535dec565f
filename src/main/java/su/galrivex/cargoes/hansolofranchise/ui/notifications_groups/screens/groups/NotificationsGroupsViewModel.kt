/*
 * Loads the notification groups, shows them as selectable chips, and pages the chats of the
 * selected group into one screen state. loadGroups fetches the groups, keeps the current selection
 * if that group still exists or falls back to the first group, and then calls loadChats. loadChats
 * cancels any running chats request and either replaces the list or appends the next page to it.
 * chatsJob is the state these methods share: it drops stale results and blocks paging while a
 * request runs. Navigation requests leave through a buffered event channel that the screen
 * collects.
 */
package su.galrivex.cargoes.hansolofranchise.ui.notifications_groups.screens.groups

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.analytics.screens.notification_center.NotificationCenterScreenAnalytics
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.AvailableFilter
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.response.notifications.NotificationGroupResponse
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.notifications.NotificationsModel
import su.galrivex.cargoes.hansolofranchise.ui.data.business_account.ChipsData

/**
 * Groups are shown as chips; the chats of the selected group are listed below and paged by
 * PAGE_SIZE.
 */
class NotificationsGroupsViewModel(
    private val notificationsModel: NotificationsModel
) : ViewModel() {

    /**
     * Single source of the screen state; every update reads the current value and copies it, so
     * fields that are not named stay unchanged.
     */
    private val mutableScreenState = MutableStateFlow(NotificationsGroupsScreenData())
    val screenStateFlow: StateFlow<NotificationsGroupsScreenData> = mutableScreenState.asStateFlow()

    /**
     * UNLIMITED capacity means send never waits for buffer space, so events wait here until the
     * screen collects them; receiveAsFlow hands each event to one collector only.
     */
    private val screenEventChannel = Channel<ScreenEvent>(Channel.UNLIMITED)
    val screenEventFlow: Flow<ScreenEvent> = screenEventChannel.receiveAsFlow()

    /**
     * The one chats request that may be running; loadChats replaces it and onChatShown checks it.
     */
    private var chatsJob: Job? = null

    init {
        // Groups start loading as soon as the view model is created, before the screen collects
        // any state.
        loadGroups()
    }

    fun onTryAgain() = loadGroups()

    fun onSwipeToRefresh() {
        // The flag is set before loading so that loadGroups keeps the current content visible
        // instead of switching to the full-screen loading state.
        mutableScreenState.value = mutableScreenState.value.copy(isRefreshing = true)
        loadGroups()
    }

    /** Reloads the chats of the selected group, e.g. after returning from a chat. */
    fun reloadChats() {
        // With no selected chip nothing is reloaded.
        selectedGroupId()?.let { loadChats(it, nextPage = false) }
    }

    fun onGroupClicked(chip: ChipsData) {
        val state = mutableScreenState.value
        NotificationCenterScreenAnalytics.sendClickGroupItemEvent(chip.value.value)
        // The old group's chats are cleared and isItemsLoading is set, so the new group never
        // shows the previous group's items while its first page loads.
        mutableScreenState.value = state.copy(
            chips = state.chips.map { it.copy(isSelected = it.value == chip.value) },
            items = listOf(),
            isItemsLoading = true,
        )
        loadChats(chip.value.value, nextPage = false)
    }

    fun onChatClicked(chat: NotificationGroupResponse) {
        // A chat without an id cannot be opened and is ignored.
        val chatId = chat.id ?: return
        NotificationCenterScreenAnalytics.sendClickChatItemEvent(chatId)
        viewModelScope.launch {
            screenEventChannel.send(ScreenEvent.OpenNotificationGroup(chatId, chat.name.orEmpty()))
        }
    }

    /** Starts the next page when the last chat is shown. */
    fun onChatShown(index: Int) {
        val state = mutableScreenState.value
        // Paging starts only when the last item is shown, the end has not been reached and no
        // chats request is active; with 16 items, index 15 triggers page two and a repeated call
        // while it loads does nothing.
        if (index != state.items.lastIndex || state.isEndReached || chatsJob?.isActive == true) return
        selectedGroupId()?.let { loadChats(it, nextPage = true) }
    }

    /**
     * The selected chip's value.value is what loadChats receives as the group id.
     */
    private fun selectedGroupId(): String? =
        mutableScreenState.value.chips.firstOrNull { it.isSelected }?.value?.value

    private fun loadGroups() = viewModelScope.launch {
        val state = mutableScreenState.value
        // During a swipe refresh isLoading and isError are left as they are, so the list stays on
        // screen while the request runs.
        if (!state.isRefreshing) mutableScreenState.value = state.copy(isLoading = true, isError = false)
        when (val result = notificationsModel.getNotificationsGroups()) {
            is ExecutionResult.Success -> {
                // Groups without an id are dropped, so every chip below has a real id.
                val groups = result.data.filter { it.id != null }
                // The previous selection is kept only if that group is still returned; otherwise
                // the first group is chosen, and with no groups selectedId is null.
                val selectedId = selectedGroupId()?.takeIf { id -> groups.any { it.id == id } }
                    ?: groups.firstOrNull()?.id
                mutableScreenState.value = mutableScreenState.value.copy(
                    isLoading = false,
                    isError = false,
                    isRefreshing = false,
                    groups = groups,
                    chips = groups.map {
                        ChipsData(
                            isSelected = it.id == selectedId,
                            value = AvailableFilter(it.id.orEmpty(), it.name.orEmpty()),
                            badgeCount = it.unreadCount?.takeIf { count -> count > 0 }
                        )
                    },
                )
                if (selectedId != null) {
                    loadChats(selectedId, nextPage = false)
                } else {
                    // With no groups there are no chats to load, so the list is emptied and marked
                    // as ended, which stops onChatShown from paging.
                    mutableScreenState.value = mutableScreenState.value.copy(
                        isItemsLoading = false, isEndReached = true, items = listOf()
                    )
                }
            }

            is ExecutionResult.Error -> mutableScreenState.value = mutableScreenState.value.copy(
                isLoading = false, isError = true, isRefreshing = false
            )
        }
    }

    private fun loadChats(groupId: String, nextPage: Boolean) {
        chatsJob?.cancel()
        chatsJob = viewModelScope.launch {
            val loaded = if (nextPage) mutableScreenState.value.items else listOf()
            // The bounds start at the number of items already loaded: the first page asks for 0
            // and 16, the second for 16 and 32.
            val result = notificationsModel.getChatsByGroupsId(groupId, loaded.size, loaded.size + PAGE_SIZE)
            val state = mutableScreenState.value
            mutableScreenState.value = when (result) {
                is ExecutionResult.Success -> {
                    val items = loaded + result.data.items.orEmpty()
                    // Without totalCount, items.size is used, which ends paging after this page.
                    val total = result.data.totalCount ?: items.size
                    // The state is read again after the request returns, so chip changes made
                    // while it ran are kept.
                    state.copy(
                        isItemsLoading = false,
                        items = items,
                        isEndReached = items.size >= total || result.data.items.isNullOrEmpty()
                    )
                }

                is ExecutionResult.Error -> state.copy(isItemsLoading = false, isEndReached = true)
            }
        }
    }

    /**
     * The factory ignores modelClass and always builds this view model.
     */
    class Factory : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            NotificationsGroupsViewModel(provideModel<NotificationsModel>()) as T
    }

    private companion object {
        /**
         * Chats requested per page.
         */
        const val PAGE_SIZE = 16
    }
}
