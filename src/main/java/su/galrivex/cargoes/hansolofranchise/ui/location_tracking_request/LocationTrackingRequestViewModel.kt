/*
 * Turns clicks and permission results on the location tracking request screen into one-shot screen
 * events. Track only asks the screen to request the permission. Skip, an earlier grant and a
 * permission response each mark the request as shown in LocationTrackingModel, and only then send
 * NavigateToDashboard. Events pass through an unlimited channel, so sending never suspends and
 * events wait until the screen collects them.
 */
package su.galrivex.cargoes.hansolofranchise.ui.location_tracking_request

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.model.location_tracking.LocationTrackingModel

class LocationTrackingRequestViewModel(
  private val locationTrackingModel: LocationTrackingModel
) : ViewModel() {

  private val screenEventChannel = Channel<LocationTrackingRequestScreenEvent>(Channel.UNLIMITED)

  /**
   * Each get wraps the same channel, so every event goes to only one collector.
   */
  val screenEventFlow: Flow<LocationTrackingRequestScreenEvent>
    get() = screenEventChannel.receiveAsFlow()

  fun onTrackButtonClicked() {
    sendRequestLocationPermissionEvent()
  }

  fun onSkipButtonClicked() {
    setLocationTrackingRequestShowed()
  }

  fun onPermissionGrantedBefore() {
    setLocationTrackingRequestShowed()
  }

  fun onPermissionResponseReceived() {
    setLocationTrackingRequestShowed()
  }

  private fun setLocationTrackingRequestShowed() {
    viewModelScope.launch {
      // This suspending call finishes before navigation is sent, so the dashboard opens only after
      // the flag is stored.
      locationTrackingModel.setLocationTrackingRequestShowed()
      sendNavigateToDashboardEvent()
    }
  }

  private fun sendRequestLocationPermissionEvent() {
    viewModelScope.launch {
      screenEventChannel.send(LocationTrackingRequestScreenEvent.RequestLocationPermission)
    }
  }

  private suspend fun sendNavigateToDashboardEvent() {
    screenEventChannel.send(LocationTrackingRequestScreenEvent.NavigateToDashboard)
  }

}
