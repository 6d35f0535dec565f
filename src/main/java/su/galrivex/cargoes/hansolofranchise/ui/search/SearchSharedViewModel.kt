/*
 * Passes one-shot events between the search screens that share this ViewModel. Each sender method
 * launches a coroutine in viewModelScope that puts its value into one of seven unlimited channels,
 * and each public Flow property exposes that channel through receiveAsFlow. Values sent before
 * anyone collects stay buffered rather than being dropped. Each value reaches only one collector,
 * because receiveAsFlow splits elements among collectors instead of copying them to each.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.entities.CargosDisplaySettings
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo_subscriptions.CargoSubscriptionDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.loads.LoadRequestCreatedData
import su.galrivex.cargoes.hansolofranchise.ui.data.CargoFavoriteData
import su.galrivex.cargoes.hansolofranchise.ui.data.enums.SearchTab

class SearchSharedViewModel : ViewModel() {

    /**
     * UNLIMITED capacity means send never suspends, so each launched sender coroutine finishes
     * without waiting for a collector.
     */
    private val cargoSubscriptionIdChannel = Channel<String>( capacity = Channel.UNLIMITED )
    /**
     * The getter builds a new Flow on every access, but all of them read the same channel, so two
     * simultaneous collectors would each receive only some of the ids.
     */
    val cargoSubscriptionIdFlow: Flow<String> get() = cargoSubscriptionIdChannel.receiveAsFlow()

    private val cargoSubscriptionChannel = Channel<CargoSubscriptionDetails>( capacity = Channel.UNLIMITED )
    val cargoSubscriptionFlow: Flow<CargoSubscriptionDetails> get() = cargoSubscriptionChannel.receiveAsFlow()

    private val searchTabChannel = Channel<SearchTab>( capacity = Channel.UNLIMITED )
    val searchTabFlow: Flow<SearchTab> get() = searchTabChannel.receiveAsFlow()

    private val needReloadCargoSubscriptionsChannel = Channel<Boolean>( capacity = Channel.UNLIMITED )
    val needReloadCargoSubscriptionsFlow: Flow<Boolean> get() = needReloadCargoSubscriptionsChannel.receiveAsFlow()

    private val cargosDisplaySettingsChannel = Channel<CargosDisplaySettings>( capacity = Channel.UNLIMITED )
    val cargosDisplaySettingsFlow: Flow<CargosDisplaySettings> get() = cargosDisplaySettingsChannel.receiveAsFlow()

    private val loadRequestCreatedChannel = Channel<LoadRequestCreatedData>( capacity = Channel.UNLIMITED )
    val loadRequestCreatedFlow: Flow<LoadRequestCreatedData> get() = loadRequestCreatedChannel.receiveAsFlow()

    private val cargoFavoriteChangedChannel = Channel<CargoFavoriteData>( capacity = Channel.UNLIMITED )
    val cargoFavoriteChangedFlow: Flow<CargoFavoriteData> get() = cargoFavoriteChangedChannel.receiveAsFlow()

    fun sendSearchTab(searchTab: SearchTab) {
        // Every call starts its own coroutine in viewModelScope. Once the ViewModel is cleared
        // that scope is cancelled, and later calls send nothing.
        viewModelScope.launch { searchTabChannel.send(searchTab) }
    }

    fun sendCargoSubscriptionId(cargoSubscriptionId: String) {
        viewModelScope.launch { cargoSubscriptionIdChannel.send(cargoSubscriptionId) }
    }

    fun sendCargoSubscription(cargoSubscription: CargoSubscriptionDetails) {
        viewModelScope.launch { cargoSubscriptionChannel.send(cargoSubscription) }
    }

    fun sendNeedReloadCargoSubscriptions(needReloadCargoSubscriptions: Boolean) {
        viewModelScope.launch { needReloadCargoSubscriptionsChannel.send(needReloadCargoSubscriptions) }
    }

    /**
     * Unlike the other senders, this one returns the launched Job, so a caller can join or cancel
     * the send.
     */
    fun onCargosSortingChanged(cargosDisplaySettings: CargosDisplaySettings): Job =
        viewModelScope.launch { cargosDisplaySettingsChannel.send(cargosDisplaySettings) }

    fun onLoadRequestCreated(data: LoadRequestCreatedData) {
        viewModelScope.launch { loadRequestCreatedChannel.send(data) }
    }

    fun onCargoFavoriteChanged(data: CargoFavoriteData) {
        viewModelScope.launch { cargoFavoriteChangedChannel.send(data) }
    }

}
