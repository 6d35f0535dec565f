/*
 * Drives a screen that sends a single FUEL_BUYER service request and reports how it went. A click
 * launches a coroutine that sets the state to RequestSending, awaits the services model, queues
 * the outcome as a one-off event, and then sets the state back to Initial. Lasting state goes out
 * through a StateFlow, and results go out as events through a channel.
 */
package su.galrivex.cargoes.hansolofranchise.ui.multiservice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.constants.ServicesType
import su.galrivex.cargoes.hansolofranchise.model.services.ServicesModel

class MultiserviceDetailsViewModel(
    private val servicesModel: ServicesModel
) : ViewModel() {

    /**
     * Each read of this getter wraps the same mutable flow in a new read-only view, so collectors
     * can observe but never set the state.
     */
    internal val screenStateFlow: StateFlow<MultiserviceDetailsScreenState> get() = mutableScreenState.asStateFlow()
    private val mutableScreenState = MutableStateFlow<MultiserviceDetailsScreenState>(MultiserviceDetailsScreenState.Initial)

    internal val screenEventFlow: Flow<MultiserviceDetailsScreenEvent> get() = screenEventChannel.receiveAsFlow()
    /**
     * Unlimited capacity means send never suspends, so events queued while no one is collecting
     * wait for a collector. Through receiveAsFlow each event reaches only one collector.
     */
    private val screenEventChannel = Channel<MultiserviceDetailsScreenEvent>(Channel.UNLIMITED)


    /** Events **/
    fun onSendRequestClicked() {
        // The coroutine runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            setScreenStateToRequestSending()
            sendRequest()
            setScreenStateToInitial()
        }
    }


    /** Requests **/
    private suspend fun sendRequest() {
        // Success becomes RequestSent, and Error becomes RequestSendingError carrying result.error
        // for the screen to show.
        val sendRequestEvent =
            when (val result = servicesModel.sendServiceRequest(ServicesType.FUEL_BUYER)) {
                is ExecutionResult.Success -> MultiserviceDetailsScreenEvent.RequestSent
                is ExecutionResult.Error -> MultiserviceDetailsScreenEvent.RequestSendingError(result.error)
            }

        screenEventChannel.send(sendRequestEvent)
    }


    /** UI state change **/
    private fun setScreenStateToInitial() {
        mutableScreenState.value = MultiserviceDetailsScreenState.Initial
    }

    private fun setScreenStateToRequestSending() {
        mutableScreenState.value = MultiserviceDetailsScreenState.RequestSending
    }
}
