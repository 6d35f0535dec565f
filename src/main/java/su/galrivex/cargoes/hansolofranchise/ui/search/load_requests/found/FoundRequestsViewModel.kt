/*
 * Drives the found-requests screen: it fetches matched load requests for the ids in
 * FoundRequestsData and publishes loading, error and item states through a StateFlow. All state
 * lives in screenData, which each step replaces with a copy and then pushes to mutableScreenState,
 * so observers only ever see whole snapshots. Construction starts the first fetch and, when the
 * data carries a notification id, marks that notification read. onTryAgain restarts the fetch. The
 * nested Factory builds the view model with the models that provideModel returns.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.found

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import su.galrivex.cargoes.hansolofranchise.analytics.screens.load_me.LoadMeAnalytics
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.loads.LoadsModel
import su.galrivex.cargoes.hansolofranchise.model.notifications.NotificationsModel
import su.galrivex.cargoes.hansolofranchise.model.unread_notifications.UnreadNotificationsModel
import su.galrivex.cargoes.hansolofranchise.model.update_notifications.RefreshNotificationsModel
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.FoundRequestsData

class FoundRequestsViewModel(
    private val data: FoundRequestsData,
    private val loadsModel: LoadsModel,
    private val notificationsModel: NotificationsModel,
    private val refreshNotificationsModel: RefreshNotificationsModel,
    private val unreadNotificationsModel: UnreadNotificationsModel
) : ViewModel() {

    /**
     * Only the loading and error setters and a successful load replace this copy. Switching to
     * loading or error keeps the current items list.
     */
    private var screenData = FoundRequestsScreenData()
    private val mutableScreenState = MutableStateFlow(screenData)

    /**
     * Each job is held so that a new launch can cancel the previous one. Both run in
     * viewModelScope, so they end when the view model is cleared.
     */
    private var refreshRequestsJob: Job? = null
    private var readNotificationJob: Job? = null

    val screenStateFlow: StateFlow<FoundRequestsScreenData>
        get() = mutableScreenState.asStateFlow()

    init {
        refreshRequests()
        readNotificationIfNeed()
    }

    fun onTryAgain() {
        refreshRequests()
    }

    private fun refreshRequests() {
        // Cancelling first stops an older, slower load from overwriting the state of a retry.
        refreshRequestsJob?.cancel()
        refreshRequestsJob = viewModelScope.launch {
            setScreenStateToLoading()
            loadRequests()
        }
    }

    private suspend fun loadRequests() {
        val result = loadsModel.getMatchesRequests(data.ids)

        // A result that is neither Error nor Success matches no branch, so the screen stays in the
        // loading state set just before.
        when {
            result is ExecutionResult.Error -> {
                setScreenStateToError()
            }

            result is ExecutionResult.Success -> {
                LoadMeAnalytics.sendMatchedItemsEvent()

                // A success with null items shows an empty list instead of failing.
                screenData = screenData.copy(
                    isLoading = false,
                    isError = false,
                    items = result.data.items ?: listOf()
                )
                updateScreenState()
            }
        }
    }

    private fun setScreenStateToLoading() {
        screenData = screenData.copy(
            isLoading = true,
            isError = false
        )
        updateScreenState()
    }

    private fun setScreenStateToError() {
        screenData = screenData.copy(
            isLoading = false,
            isError = true
        )
        updateScreenState()
    }

    private fun updateScreenState() {
        mutableScreenState.value = screenData
    }

    private fun readNotificationIfNeed() {
        // A null id becomes empty, so both null and empty ids skip the block below.
        val notificationId = data.notificationId.orEmpty()

        if (notificationId.isNotEmpty()) {
            readNotificationJob?.cancel()
            readNotificationJob = viewModelScope.launch {
                // Both flags are updated before readNotification runs, in sequence inside this one
                // coroutine.
                unreadNotificationsModel.setHasUnreadInformationNotifications(false)
                refreshNotificationsModel.setHasNewInformationNotifications(true)
                notificationsModel.readNotification(notificationId)
            }
        }
    }

    class Factory(
        private val data: FoundRequestsData
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * modelClass is never checked: every request gets a FoundRequestsViewModel, cast to T
         * without a check, with data passed through and the four models from provideModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FoundRequestsViewModel(
                data = data,
                loadsModel = provideModel<LoadsModel>(),
                notificationsModel = provideModel<NotificationsModel>(),
                refreshNotificationsModel = provideModel<RefreshNotificationsModel>(),
                unreadNotificationsModel = provideModel<UnreadNotificationsModel>()
            ) as T
        }
    }
}
