/*
 * Drives a paged list of notifications for one group and a "read all" action. Each public entry
 * point cancels the job of its kind, sets the Pagination window and calls
 * loadNotificationsByGroup, which asks NotificationsModel for that window and folds the result
 * into screenData. Every setter copies screenData and then calls updateScreenState, so screenData
 * is the working copy and the flow only mirrors it. Next-page loads append to the list, while
 * first loads and refreshes replace it. Reading all marks the loaded items as read locally, and
 * tells UnreadNotificationsModel, only after the model returns true.
 */
package su.galrivex.cargoes.hansolofranchise.ui.notifications_groups.screens.subgroup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.analytics.screens.notification_center.NotificationCenterScreenAnalytics
import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.notifications.Notification
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.response.notifications.NotificationsByGroupResponse
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.notifications.NotificationsModel
import su.galrivex.cargoes.hansolofranchise.model.unread_notifications.UnreadNotificationsModel
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class NotificationsSubgroupViewModel(
    private val groupId: String,
    private val notificationsModel: NotificationsModel,
    private val unreadNotificationsModel: UnreadNotificationsModel,
) : ViewModel() {

    /**
     * The setters read and replace this value before publishing it, so it must always equal the
     * last value pushed to mutableScreenState.
     */
    private var screenData = NotificationsSubgroupScreenData()
    private val mutableScreenState = MutableStateFlow(screenData)
    val screenStateFlow: StateFlow<NotificationsSubgroupScreenData>
        get() = mutableScreenState.asStateFlow()

    /**
     * Each kind of work keeps its own job so a repeated call can cancel the previous one of the
     * same kind.
     */
    private var loadNotificationsByGroupJob: Job? = null
    private var nextLoadNotificationsByGroupJob: Job? = null
    private var readAllNotificationsInGroupJob: Job? = null

    /**
     * The first window covers items 0 to PAGE_SIZE, that is 0 to 16.
     */
    private var pagination = Pagination(
        cursorStart = 0,
        cursorEnd = PAGE_SIZE
    )

    fun onSwipeToRefresh() = refreshNotifications()

    fun onTryAgain() = startLoadNotifications()

    fun onReadAllNotificationsInGroup() {
        NotificationCenterScreenAnalytics.sendClickChatItemReadAllEvent()
        readAllNotificationsInGroup()
    }

    fun reloadNotifications() = startLoadNotifications(noiselessly = true)

    /**
     * True only when the given index is the last loaded item, the last page was full and no next
     * load is running. For example, with 16 items index 15 returns true and index 14 returns
     * false. With an empty list lastIndex is -1, so no valid index matches.
     */
    fun hasNextLoadingAvailable(index: Int): Boolean {
        val hasLastItem = index == screenData.notifications.lastIndex
        val isNextLoadingStarted = screenData.isNextLoadingStarted
        val isNextLoadingAvailable = screenData.isNextLoadingAvailable
        return (hasLastItem && isNextLoadingAvailable && !isNextLoadingStarted)
    }

    fun startNextLoadNotifications() {
        nextLoadNotificationsByGroupJob?.cancel()
        nextLoadNotificationsByGroupJob = viewModelScope.launch {
            // The window is built from the current list size before the flag is set, so it starts
            // right after the items already shown.
            pagination = createNextPagination()
            setScreenStateToNextLoadingStarted()
            loadNotificationsByGroup(noiselessly = true, forNextLoading = true)
        }
    }

    fun onNotificationClicked(notification: Notification) = viewModelScope.launch {
        notificationsModel.readNotification(notification.id)
    }

    private fun startLoadNotifications(noiselessly: Boolean = false) {
        // Both jobs are cancelled so that a pending next page cannot append to a list that this
        // load is about to replace.
        loadNotificationsByGroupJob?.cancel()
        nextLoadNotificationsByGroupJob?.cancel()
        loadNotificationsByGroupJob = viewModelScope.launch {
            // Only cursorStart is rewound to 0, and cursorEnd keeps its current value.
            pagination = pagination.copy(
                cursorStart = 0
            )
            loadNotificationsByGroup(noiselessly = noiselessly)
        }
    }

    private fun refreshNotifications() {
        loadNotificationsByGroupJob?.cancel()
        nextLoadNotificationsByGroupJob?.cancel()
        loadNotificationsByGroupJob = viewModelScope.launch {
            pagination = pagination.copy(
                cursorStart = 0
            )
            // The refresh indicator is shown and the load runs noiselessly, so the current list
            // stays visible instead of a full loading state.
            setScreenStateToRefreshing()
            loadNotificationsByGroup(noiselessly = true)
        }
    }

    // noiselessly: load without switching the screen to the loading state
    private suspend fun loadNotificationsByGroup(
        noiselessly: Boolean = false,
        forNextLoading: Boolean = false
    ) {
        // An empty groupId goes straight to the error state without calling the model.
        if (groupId.isEmpty()) {
            setScreenStateToError()
            return
        }
        if (!noiselessly) setScreenStateToLoading()

        val result = notificationsModel.getNotificationsByGroupId(
            groupId,
            pagination.cursorStart,
            pagination.cursorEnd
        )

        when (result) {
            is ExecutionResult.Success -> setScreenStateToSuccess(
                notificationsByGroup = result.data,
                forNextLoading = forNextLoading
            )

            is ExecutionResult.Error -> {
                // A failed first page shows the full error state. A failed next page only stops
                // further paging and keeps the items already loaded.
                if (!forNextLoading) {
                    setScreenStateToError()
                } else {
                    setScreenStateToNextLoadingError()
                }
            }
        }
    }

    private fun readAllNotificationsInGroup() {
        readAllNotificationsInGroupJob?.cancel()
        readAllNotificationsInGroupJob = viewModelScope.launch {
            // On failure the flag is cleared in the else branch. On success it is cleared by
            // setWasReadToNotifications.
            setScreenStateToReading(true)
            val isAllRead = notificationsModel.readAllNotificationsInGroup(groupId)
            if (isAllRead) {
                // The local list is updated first, then the shared unread state for the group.
                setWasReadToNotifications()
                setWasReadToNotificationsInGroup()
            } else {
                setScreenStateToReading(false)
            }
        }
    }

    private fun setScreenStateToLoading() {
        screenData = screenData.copy(
            isLoading = true,
            isError = false,
            isRefreshing = false,
            isNextLoadingStarted = false,
            isNextLoadingAvailable = false,
            isReading = false,
        )
        updateScreenState()
    }

    private fun setScreenStateToError() {
        screenData = screenData.copy(
            isLoading = false,
            isError = true,
            isRefreshing = false,
            isNextLoadingStarted = false,
            isNextLoadingAvailable = false,
            isReading = false,
        )
        updateScreenState()
    }

    /**
     * Only the refreshing flag changes, so the list and the other flags stay as they are.
     */
    private fun setScreenStateToRefreshing() {
        screenData = screenData.copy(isRefreshing = true)
        updateScreenState()
    }

    private fun setScreenStateToSuccess(
        notificationsByGroup: NotificationsByGroupResponse,
        forNextLoading: Boolean
    ) {
        // A null items list is treated as an empty page.
        val notifications = notificationsByGroup.items
            ?.map { it.mapToNotification() }
            .orEmpty()

        screenData = screenData.copy(
            isLoading = false,
            isError = false,
            isRefreshing = false,
            isNextLoadingStarted = false,
            isNextLoadingAvailable = notifications.size >= PAGE_SIZE,
            isReading = false,
            notifications = if (forNextLoading) {
                // A next page is appended to the items already loaded. Any other load replaces
                // them.
                screenData.notifications + notifications
            } else {
                notifications
            }
        )
        updateScreenState()
    }

    private fun setScreenStateToNextLoadingStarted() {
        screenData = screenData.copy(
            isNextLoadingStarted = true
        )
        updateScreenState()
    }

    /**
     * The list and the error flag stay as they are, and paging is switched off until a full load
     * succeeds.
     */
    private fun setScreenStateToNextLoadingError() {
        screenData = screenData.copy(
            isNextLoadingStarted = false,
            isNextLoadingAvailable = false
        )
        updateScreenState()
    }

    private fun setScreenStateToReading(isReading: Boolean) {
        screenData = screenData.copy(isReading = isReading)
        updateScreenState()
    }

    private fun updateScreenState() {
        mutableScreenState.value = screenData
    }

    private fun setWasReadToNotifications() {
        // Every loaded item is copied with wasRead set to true, including items that were already
        // read.
        val notifications = screenData.notifications.map {
            it.copy(wasRead = true)
        }
        screenData = screenData.copy(
            isReading = false,
            notifications = notifications
        )
        updateScreenState()
    }

    private fun setWasReadToNotificationsInGroup() {
        unreadNotificationsModel.setWasReadToNotificationsInGroup(groupId)
    }

    private fun createNextPagination(): Pagination {
        // For example, with 32 items loaded the next window is 32 to 48.
        val start = screenData.notifications.size

        return Pagination(
            cursorStart = start,
            cursorEnd = start + PAGE_SIZE,
        )
    }

    /**
     * Builds the view model for one groupId and takes both models from provideModel and
     * provideDependency.
     */
    class Factory(
        private val groupId: String
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The unchecked cast holds only when modelClass is NotificationsSubgroupViewModel,
            // because this factory ignores the requested class.
            return NotificationsSubgroupViewModel(
                groupId = groupId,
                notificationsModel = provideModel(provideDependency()).getModel(NotificationsModel::class.java),
                unreadNotificationsModel = provideModel(provideDependency()).getModel(UnreadNotificationsModel::class.java),
            ) as T
        }
    }

    private companion object {
        /**
         * Sets both the size of each requested window and the threshold that decides whether
         * another page is expected.
         */
        const val PAGE_SIZE = 16
    }
}
