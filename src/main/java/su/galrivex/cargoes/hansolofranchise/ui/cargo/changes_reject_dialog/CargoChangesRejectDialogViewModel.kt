/*
 * Drives a dialog that sends one reject request for a cargo's changes and reports the outcome. A
 * submit click launches a coroutine that sets the sending flag, awaits
 * AuctionsModel.rejectCargoRequest with the cargo id, auction id and version stamp, then turns the
 * result into an event and clears the flag. Events go through a channel read as a flow, so each
 * reaches one collector once, while state is a StateFlow the view observes.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo.changes_reject_dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.core.results.obligatory_cargo.CargoRequestExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.obligatory_cargo.CargoRequestExecutionResult
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.cargos.AuctionsModel
import su.galrivex.cargoes.hansolofranchise.ui.views.messages.search_cargo.ExecutionErrorMapper
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class CargoChangesRejectDialogViewModel(
  private val auctionsModel: AuctionsModel,
  private val cargoId: String,
  private val auctionId: String,
  private val versionStamp: DateTime,
) : ViewModel() {
  /**
   * Unlimited capacity means send never suspends, so events queue up while no collector is active.
   */
  private val _channel = Channel<ScreenEvent>(capacity = Channel.UNLIMITED)
  private val _stateFlow = MutableStateFlow(ScreenState())

  val eventFlow: Flow<ScreenEvent> = _channel.receiveAsFlow()
  val stateFlow: StateFlow<ScreenState> = _stateFlow.asStateFlow()
  /**
   * Every update copies this current value, so fields not being changed keep their values.
   */
  private val state: ScreenState get() = stateFlow.value

  fun onSubmitClicked() {
    sendRejectCargoChangesRequest()
  }

  private fun updateState(newState: ScreenState) {
    _stateFlow.value = newState
  }

  private fun sendRejectCargoChangesRequest() = viewModelScope.launch {
    updateState(state.copy(isSendingRequest = true))
    val requestResult = auctionsModel.rejectCargoRequest(cargoId, auctionId, versionStamp)
    when (requestResult) {
      is CargoRequestExecutionResult.Success -> handleSuccess()
      is CargoRequestExecutionResult.Error -> handleError(requestResult.error)
    }
    // Runs after the outcome event has been launched; an exception from the request call skips
    // this reset.
    updateState(state.copy(isSendingRequest = false))
  }

  /**
   * Launched in its own coroutine so the handlers stay non-suspending.
   */
  private fun sendEvent(event: ScreenEvent) = viewModelScope.launch {
    _channel.send(event)
  }

  private fun handleSuccess() {
    sendEvent(ScreenEvent.CloseDialog)
  }

  private fun handleError(error: CargoRequestExecutionError) {
    // Status errors pass their typed CargoError to the view, and all other errors become text.
    if (error is CargoRequestExecutionError.CargosStatusError) {
      sendEvent(ScreenEvent.ShowCargoError(error.errorType))
    } else {
      val errorMessages = ExecutionErrorMapper.getCargoRequestErrorMessages(error)
      // For example, the messages "A" and "B" become "A,\nB".
      sendEvent(ScreenEvent.ShowError(errorMessages.joinToString(",\n")))
    }
  }

  class Factory(
    private val args: CargoChangesRejectDialogArgs,
  ) : ViewModelProvider.NewInstanceFactory() {
    /**
     * The cast returns this view model whatever class is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CargoChangesRejectDialogViewModel(
      auctionsModel = provideModel(provideDependency()).getModel(AuctionsModel::class.java),
      cargoId = args.cargoId,
      auctionId = args.auctionId,
      versionStamp = args.versionStamp,
    ) as T
  }
}
