/*
 * Loads the details of one notification and publishes them as a state flow, with errors also sent
 * once on a separate event flow. Construction enters Loading and starts the first load. Later
 * loads come from the retry entry point or the two refresh entry points. A refresh sets
 * isRefreshing and redraws the current state before loading. Each finished load clears
 * isRefreshing and moves to Success, or to Error plus an error event. The first successful load of
 * an unread notification also updates the unread and refresh models once.
 */
package su.galrivex.cargoes.hansolofranchise.ui.notification_details.cargoes_by_subscription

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
import su.galrivex.cargoes.hansolofranchise.ui.notification_details.cargoes_by_subscription.CargoesBySubscriptionScreenEvent.ShowError
import su.galrivex.cargoes.hansolofranchise.ui.notification_details.cargoes_by_subscription.CargoesBySubscriptionScreenState.Error
import su.galrivex.cargoes.hansolofranchise.ui.notification_details.cargoes_by_subscription.CargoesBySubscriptionScreenState.Initial
import su.galrivex.cargoes.hansolofranchise.ui.notification_details.cargoes_by_subscription.CargoesBySubscriptionScreenState.Loading
import su.galrivex.cargoes.hansolofranchise.ui.notification_details.cargoes_by_subscription.CargoesBySubscriptionScreenState.Success

internal class CargoesBySubscriptionViewModel(
  private val notificationId: String,
  private val wasRead: Boolean,
  private val notificationsModel: NotificationsModel,
  private val refreshNotificationsModel: RefreshNotificationsModel,
  private val unreadNotificationsModel: UnreadNotificationsModel,
) : ViewModel() {

  private val mutableScreenState = MutableStateFlow<CargoesBySubscriptionScreenState>(Initial)
  /**
   * With unlimited capacity, send never suspends and events queue while nothing collects;
   * receiveAsFlow gives each event to only one collector.
   */
  private val screenEventChannel = Channel<CargoesBySubscriptionScreenEvent>(Channel.UNLIMITED)

  /**
   * True only when the notification arrived unread, and reset after the first successful load, so
   * the models are updated at most once per view model.
   */
  private var needUpdateNotifications = !wasRead
  private var isRefreshing = false
  /**
   * Assigned only by a successful load, so onRefreshTriggeredFromSuccessState needs an earlier
   * success before setSuccessState reads it.
   */
  private lateinit var notificationDetails: NotificationDetails

  init {
    setLoadingState()
    loadNotificationDetails()
  }

  val screenStateFlow: StateFlow<CargoesBySubscriptionScreenState>
    get() = mutableScreenState.asStateFlow()

  val screenEventFlow: Flow<CargoesBySubscriptionScreenEvent>
    get() = screenEventChannel.receiveAsFlow()

  fun onRepeatButtonClicked() {
    // A retry is ignored while a refresh load is still running.
    if (isRefreshing) return
    setLoadingState()
    loadNotificationDetails()
  }

  /**
   * Keeps the loaded details on screen, as Success(true, details), until the new load finishes.
   */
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

  /**
   * Each call launches its own coroutine. isRefreshing is reset before the result is applied, so
   * the state it publishes carries false, for example Success(false, details).
   */
  private fun loadNotificationDetails() {
    viewModelScope.launch {
      notificationsModel.getNotificationDetailsV2(notificationId).also {
        isRefreshing = false
        when (it) {
          is ExecutionResult.Success -> showNotificationDetails(it.data)
          is ExecutionResult.Error -> {
            sendEvent(ShowError(it.error))
            setErrorState()
          }
        }
      }
    }
  }

  private fun showNotificationDetails(details: NotificationDetails) {
    notificationDetails = details
    updateNotificationsIfNeed()
    setSuccessState()
  }

  private fun updateNotificationsIfNeed() {
    if (!needUpdateNotifications) return
    needUpdateNotifications = false

    // Reports that no unread information notifications remain and flags new information
    // notifications on the refresh model.
    unreadNotificationsModel.setHasUnreadInformationNotifications(false)
    refreshNotificationsModel.setHasNewInformationNotifications(true)
  }

  private fun setSuccessState() {
    mutableScreenState.value = Success(isRefreshing, notificationDetails)
  }

  private fun setErrorState() {
    mutableScreenState.value = Error(isRefreshing)
  }

  private fun setLoadingState() {
    mutableScreenState.value = Loading
  }

  private fun sendEvent(event: CargoesBySubscriptionScreenEvent) {
    // send is a suspending call, so it runs in a coroutine; with unlimited capacity it completes
    // at once.
    viewModelScope.launch {
      screenEventChannel.send(event)
    }
  }
}
