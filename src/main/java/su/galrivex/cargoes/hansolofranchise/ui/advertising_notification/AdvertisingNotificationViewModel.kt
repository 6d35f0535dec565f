/*
 * Turns a connect click into a one-shot event: onConnectClicked fetches a URL from
 * AdvertisingNotificationsModel in viewModelScope and queues NavigateToSite for whoever collects
 * screenEventFlow.
 */
package su.galrivex.cargoes.hansolofranchise.ui.advertising_notification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.model.advertising.AdvertisingNotificationsModel

class AdvertisingNotificationViewModel(
    private val advertisingNotificationsModel: AdvertisingNotificationsModel
) : ViewModel() {
    /**
     * With unlimited capacity, send never suspends, and events stay buffered until collected;
     * receiveAsFlow hands each event to one collector only.
     */
    private val screenEventChannel =
        Channel<AdvertisingNotificationScreenEvent>(capacity = Channel.UNLIMITED)
    val screenEventFlow: Flow<AdvertisingNotificationScreenEvent>
        get() = screenEventChannel.receiveAsFlow()

    fun onConnectClicked() {
        viewModelScope.launch {
            // A null URL is passed on unchanged inside the event.
            val advertisingUrl: String? = advertisingNotificationsModel.getAdvertisingFuelUrl()

            screenEventChannel.send(
                AdvertisingNotificationScreenEvent.NavigateToSite(advertisingUrl)
            )
        }
    }
}
