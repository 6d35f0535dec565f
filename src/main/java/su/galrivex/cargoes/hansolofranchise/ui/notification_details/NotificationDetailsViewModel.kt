package su.galrivex.cargoes.hansolofranchise.ui.notification_details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.entities.notifications.NotificationDetails
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.model.notifications.NotificationsModel
import su.galrivex.cargoes.hansolofranchise.model.unread_notifications.UnreadNotificationsModel
import su.galrivex.cargoes.hansolofranchise.model.update_notifications.RefreshNotificationsModel

class NotificationDetailsViewModel(
    private val notificationId: String,
    private val wasRead: Boolean,
    private val notificationsModel: NotificationsModel,
    private val refreshNotificationsModel: RefreshNotificationsModel,
    private val unreadNotificationsModel: UnreadNotificationsModel
) : ViewModel() {

    private val mutableScreenState =
        MutableStateFlow<NotificationDetailsScreenState>(NotificationDetailsScreenState.Initial)
    private val screenEventChannel = Channel<NotificationDetailsScreenEvent>(Channel.UNLIMITED)

    private lateinit var notificationDetails: NotificationDetails

    private var isRefreshing = false

    private var needUpdateNotifications = !wasRead

    init {
        setLoadingState()
        loadNotificationDetails()
    }

    val screenStateFlow: StateFlow<NotificationDetailsScreenState>
        get() = mutableScreenState.asStateFlow()

    val screenEventFlow: Flow<NotificationDetailsScreenEvent>
        get() = screenEventChannel.receiveAsFlow()

    fun onRepeatButtonClicked() {
        if (isRefreshing) return

        setLoadingState()
        loadNotificationDetails()
    }

    fun onRefreshTriggeredFromSuccessState() {
        isRefreshing = true
        setSuccessState()
        loadNotificationDetails()
    }

    fun onRefreshTriggeredFromErrorState() {
        isRefreshing = true
        setErrorState()
        loadNotificationDetails()
    }

    fun onNotificationButtonClicked() {
        val link = notificationDetails.button?.link
        if (link != null) {
            sendEvent(NotificationDetailsScreenEvent.ShowLink(link))
        }
    }

    private fun loadNotificationDetails() {
        viewModelScope.launch {
            val result = notificationsModel.getNotificationDetailsV2(notificationId)

            isRefreshing = false

            when (result) {
                is ExecutionResult.Success<NotificationDetails> -> {
                    showNotificationDetails(result.data)
                }

                is ExecutionResult.Error -> {
                    sendEvent(NotificationDetailsScreenEvent.ShowError(result.error))
                    setErrorState()
                }
            }
        }
    }

    private fun showNotificationDetails(notificationDetails: NotificationDetails) {
        this.notificationDetails = notificationDetails
        updateNotificationsIfNeed()
        setSuccessState()
    }

    private fun updateNotificationsIfNeed() {
        if (!needUpdateNotifications) return
        needUpdateNotifications = false

        unreadNotificationsModel.setHasUnreadInformationNotifications(false)
        refreshNotificationsModel.setHasNewInformationNotifications(true)
    }

    private fun setSuccessState() {
        mutableScreenState.value =
            NotificationDetailsScreenState.Success(isRefreshing, notificationDetails)
    }

    private fun setErrorState() {
        mutableScreenState.value = NotificationDetailsScreenState.Error(isRefreshing)
    }

    private fun setLoadingState() {
        mutableScreenState.value = NotificationDetailsScreenState.Loading
    }

    private fun sendEvent(event: NotificationDetailsScreenEvent) {
        viewModelScope.launch {
            screenEventChannel.send(event)
        }
    }
}
