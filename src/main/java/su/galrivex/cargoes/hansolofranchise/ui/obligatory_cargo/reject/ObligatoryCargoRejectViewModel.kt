/*
 * Rejects the obligatory cargo request given by the id it is built with, and reports the outcome
 * to the screen. A confirm click sets the state to Loading, then launches the reject call in
 * viewModelScope. The call's result becomes a one-shot event sent through a channel. The state is
 * exposed as a StateFlow and the outcomes as a flow over that channel.
 */
package su.galrivex.cargoes.hansolofranchise.ui.obligatory_cargo.reject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import su.galrivex.cargoes.hansolofranchise.core.results.obligatory_cargo.CargoRequestExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.obligatory_cargo.CargoRequestExecutionResult
import su.galrivex.cargoes.hansolofranchise.model.obligatory_cargo.ObligatoryCargoModel

internal class ObligatoryCargoRejectViewModel(
    private val requestId: String,
    private val obligatoryCargoModel: ObligatoryCargoModel,
) : ViewModel() {

    private val mutableScreenState =
        MutableStateFlow<ObligatoryCargoRejectScreenState>(ObligatoryCargoRejectScreenState.Initial)

    /**
     * With unlimited capacity, send never suspends, so events sent while nothing collects wait in
     * the channel. receiveAsFlow gives each event to only one collector.
     */
    private val screenEventsChannel = Channel<ObligatoryCargoRejectScreenEvent>(Channel.UNLIMITED)

    val screenStateFlow: StateFlow<ObligatoryCargoRejectScreenState>
        get() = mutableScreenState.asStateFlow()

    val screenEventsFlow: Flow<ObligatoryCargoRejectScreenEvent>
        get() = screenEventsChannel.receiveAsFlow()

    fun onConfirmButtonClicked() {
        // The state is set before launching, so Loading is visible before the request starts.
        setScreenStateToLoading()
        rejectTransportationRequest()
    }

    private fun rejectTransportationRequest() {
        viewModelScope.launch {
            val result = obligatoryCargoModel.rejectObligatoryCargo(requestId)
            // Result kinds other than Success and Error send no event.
            when (result) {
                is CargoRequestExecutionResult.Success -> {
                    showObligatoryCargoRejected()
                }

                is CargoRequestExecutionResult.Error -> {
                    showObligatoryCargoRejectedError(result.error)
                }

                else -> Unit
            }
        }
    }

    private suspend fun showObligatoryCargoRejected() {
        screenEventsChannel.send(ObligatoryCargoRejectScreenEvent.Rejected)
    }

    private suspend fun showObligatoryCargoRejectedError(
        error: CargoRequestExecutionError,
    ) {
        // A status error is passed to the screen as just its error type. Every other error is
        // passed on whole.
        val screenEvent = when (error) {
            is CargoRequestExecutionError.CargosStatusError -> {
                ObligatoryCargoRejectScreenEvent.ShowCargoStatusError(error.errorType)
            }

            else -> ObligatoryCargoRejectScreenEvent.Error(error)
        }
        screenEventsChannel.send(screenEvent)
    }

    private fun setScreenStateToLoading() {
        mutableScreenState.value = ObligatoryCargoRejectScreenState.Loading
    }
}
